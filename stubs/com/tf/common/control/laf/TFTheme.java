/*
 * Stand-in for the office framework's com.tf.common.control.laf.TFTheme, which can't be had.
 */
package com.tf.common.control.laf;

public class TFTheme
{
}
