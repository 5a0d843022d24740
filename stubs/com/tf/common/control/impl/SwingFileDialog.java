/*
 * Stand-in for the office framework's com.tf.common.control.impl.SwingFileDialog, which can't be had.
 */
package com.tf.common.control.impl;

public class SwingFileDialog
{
}
