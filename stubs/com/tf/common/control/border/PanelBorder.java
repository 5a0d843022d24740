/*
 * Stand-in for the office framework's com.tf.common.control.border.PanelBorder, which can't be had.
 */
package com.tf.common.control.border;

public class PanelBorder
{
}
