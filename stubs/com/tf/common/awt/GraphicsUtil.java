/*
 * Stand-in for the office framework's com.tf.common.awt.GraphicsUtil, which can't be had.
 */
package com.tf.common.awt;

public class GraphicsUtil
{
}
