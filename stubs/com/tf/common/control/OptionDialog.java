/*
 * Stand-in for the office framework's com.tf.common.control.OptionDialog, which can't be had.
 */
package com.tf.common.control;

public class OptionDialog
{
}
