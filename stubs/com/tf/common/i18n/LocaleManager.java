/*
 * Stand-in for the office framework's com.tf.common.i18n.LocaleManager, which can't be had.
 */
package com.tf.common.i18n;

public class LocaleManager
{
}
