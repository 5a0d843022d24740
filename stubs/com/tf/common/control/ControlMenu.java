/*
 * Stand-in for the office framework's com.tf.common.control.ControlMenu, which can't be had.
 */
package com.tf.common.control;

public class ControlMenu
{
}
