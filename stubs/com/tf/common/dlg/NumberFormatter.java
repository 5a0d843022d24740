/*
 * Stand-in for the office framework's com.tf.common.dlg.NumberFormatter, which can't be had.
 */
package com.tf.common.dlg;

public class NumberFormatter
{
}
