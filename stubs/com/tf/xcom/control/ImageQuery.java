/*
 * Stand-in for the office framework's com.tf.xcom.control.ImageQuery, which can't be had.
 */
package com.tf.xcom.control;

public class ImageQuery
{
}
