/*
 * Stand-in for the office framework's com.tf.common.control.impl.FileDialogFactory, which can't be had.
 */
package com.tf.common.control.impl;

public class FileDialogFactory
{
}
