/*
 * Stand-in for the office framework's option pane (com.tf.common.control.OptionPane), which can't
 * be had: a JOptionPane.
 */
package com.tf.common.control;

import javax.swing.Icon;
import javax.swing.JOptionPane;

public class OptionPane extends JOptionPane
{
    private static final long serialVersionUID = 1L;

    /** The same arguments as JOptionPane's. */
    public OptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options,
            Object initialValue)
    {
        super(message, messageType, optionType, icon, options, initialValue);
    }
}
