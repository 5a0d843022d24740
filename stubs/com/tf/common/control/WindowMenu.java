/*
 * Stand-in for the office framework's window menu (com.tf.common.control.WindowMenu), which can't
 * be had: the menu listing the open windows.
 */
package com.tf.common.control;

public class WindowMenu extends ControlMenu
{
    private static final long serialVersionUID = 1L;

    public WindowMenu()
    {
    }

    public WindowMenu(String text)
    {
        super(text);
    }
}
