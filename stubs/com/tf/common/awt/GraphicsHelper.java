/*
 * Stand-in for the office framework's com.tf.common.awt.GraphicsHelper, which can't be had.
 */
package com.tf.common.awt;

public class GraphicsHelper
{
}
