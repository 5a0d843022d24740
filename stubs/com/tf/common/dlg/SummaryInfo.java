/*
 * Stand-in for the office framework's com.tf.common.dlg.SummaryInfo, which can't be had.
 */
package com.tf.common.dlg;

public class SummaryInfo
{
}
