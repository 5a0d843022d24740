/*
 * Stand-in for the office framework's com.tf.common.control.TFComboBox, which can't be had.
 */
package com.tf.common.control;

public class TFComboBox extends javax.swing.JComboBox
{
}
