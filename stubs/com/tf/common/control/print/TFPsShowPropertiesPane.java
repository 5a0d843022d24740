/*
 * Stand-in for the office framework's com.tf.common.control.print.TFPsShowPropertiesPane, which can't be had.
 */
package com.tf.common.control.print;

public class TFPsShowPropertiesPane
{
}
