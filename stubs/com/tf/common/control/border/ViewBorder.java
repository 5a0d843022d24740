/*
 * Stand-in for the office framework's com.tf.common.control.border.ViewBorder, which can't be had.
 */
package com.tf.common.control.border;

public class ViewBorder
{
}
