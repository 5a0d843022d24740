/*
 * Stand-in for the office framework's com.tf.common.control.TFControl, which can't be had.
 */
package com.tf.common.control;

public interface TFControl
{
}
