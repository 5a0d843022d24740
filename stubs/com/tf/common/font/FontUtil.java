/*
 * Stand-in for the office framework's com.tf.common.font.FontUtil, which can't be had.
 */
package com.tf.common.font;

public class FontUtil
{
}
