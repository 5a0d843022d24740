/*
 * Stand-in for the office framework's combo box (com.tf.common.control.TFComboBox), which can't be
 * had: a Swing combo box.
 */
package com.tf.common.control;

import javax.swing.JComboBox;

public class TFComboBox extends JComboBox
{
    private static final long serialVersionUID = 1L;
}
