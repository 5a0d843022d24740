/*
 * Stand-in for the office framework's com.tf.common.filter.PrintServiceRegistry, which can't be had.
 */
package com.tf.common.filter;

public class PrintServiceRegistry
{
}
