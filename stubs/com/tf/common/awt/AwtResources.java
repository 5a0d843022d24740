/*
 * Stand-in for the office framework's com.tf.common.awt.AwtResources, which can't be had.
 */
package com.tf.common.awt;

public class AwtResources
{
}
