/*
 * Stand-in for the office framework's com.tf.common.control.OptionPane, which can't be had.
 */
package com.tf.common.control;

public class OptionPane
{
}
