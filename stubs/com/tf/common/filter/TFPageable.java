/*
 * Stand-in for the office framework's com.tf.common.filter.TFPageable, which can't be had.
 */
package com.tf.common.filter;

public class TFPageable
{
}
