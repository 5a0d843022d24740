/*
 * Stand-in for the office framework's com.tf.common.imageutil.ImageData, which can't be had.
 */
package com.tf.common.imageutil;

public class ImageData
{
}
