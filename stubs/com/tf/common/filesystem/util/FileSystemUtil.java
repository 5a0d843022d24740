/*
 * Stand-in for the office framework's com.tf.common.filesystem.util.FileSystemUtil, which can't be had.
 */
package com.tf.common.filesystem.util;

public class FileSystemUtil
{
}
