/*
 * Stand-in for the office framework's com.tf.common.swing.MouseEventUtil, which can't be had.
 */
package com.tf.common.swing;

public class MouseEventUtil
{
}
