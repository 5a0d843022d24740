/*
 * Stand-in for the office framework's com.tf.common.filter.PdfExporter, which can't be had.
 */
package com.tf.common.filter;

public class PdfExporter
{
}
