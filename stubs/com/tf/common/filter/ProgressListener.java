/*
 * Stand-in for the office framework's com.tf.common.filter.ProgressListener, which can't be had.
 */
package com.tf.common.filter;

public interface ProgressListener
{
}
