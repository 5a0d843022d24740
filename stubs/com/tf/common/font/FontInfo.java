/*
 * Stand-in for the office framework's com.tf.common.font.FontInfo, which can't be had.
 */
package com.tf.common.font;

public class FontInfo
{
}
