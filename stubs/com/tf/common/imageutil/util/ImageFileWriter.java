/*
 * Stand-in for the office framework's com.tf.common.imageutil.util.ImageFileWriter, which can't be had.
 */
package com.tf.common.imageutil.util;

public class ImageFileWriter
{
}
