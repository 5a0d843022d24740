/*
 * Stand-in for the office framework's locale helpers under their other name
 * (com.tf.common.i18n.LocaleUtils); the helpers are all in LocaleUtil.
 */
package com.tf.common.i18n;

public class LocaleUtils extends LocaleUtil
{
    private LocaleUtils()
    {
    }
}
