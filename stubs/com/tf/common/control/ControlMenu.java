/*
 * Stand-in for the office framework's menu (com.tf.common.control.ControlMenu), which can't be
 * had: a Swing menu.
 */
package com.tf.common.control;

import javax.swing.JMenu;

public class ControlMenu extends JMenu
{
    private static final long serialVersionUID = 1L;

    public ControlMenu()
    {
    }

    public ControlMenu(String text)
    {
        super(text);
    }
}
