/*
 * Stand-in for the office framework's option dialog (com.tf.common.control.OptionDialog), which
 * can't be had: the same option pane as OptionPane.
 */
package com.tf.common.control;

import javax.swing.Icon;

public class OptionDialog extends OptionPane
{
    private static final long serialVersionUID = 1L;

    /** The same arguments as JOptionPane's. */
    public OptionDialog(Object message, int messageType, int optionType, Icon icon, Object[] options,
            Object initialValue)
    {
        super(message, messageType, optionType, icon, options, initialValue);
    }
}
