/*
 * Stand-in for the office framework's com.tf.common.swing.BaseAction, which can't be had.
 */
package com.tf.common.swing;

public class BaseAction extends javax.swing.AbstractAction
{
}
