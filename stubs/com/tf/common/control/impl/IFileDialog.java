/*
 * Stand-in for the office framework's com.tf.common.control.impl.IFileDialog, which can't be had.
 */
package com.tf.common.control.impl;

public interface IFileDialog
{
}
