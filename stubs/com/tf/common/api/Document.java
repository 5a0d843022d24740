/*
 * Stand-in for the office framework's document interface (com.tf.common.api.Document), which
 * can't be had. The viewer only names it as a return type.
 */
package com.tf.common.api;

public interface Document
{
}
