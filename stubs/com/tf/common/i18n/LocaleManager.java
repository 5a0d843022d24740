/*
 * Stand-in for the office framework's locale settings (com.tf.common.i18n.LocaleManager), which
 * can't be had. The user interface locale is -Dtf.ui.locale (e.g. ja_JP) if given, the data
 * (document) locale -Dtf.data.locale; both default to the Java default locale.
 */
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleManager
{
    private LocaleManager()
    {
    }

    private static Locale parse(String property)
    {
        String s = System.getProperty(property);
        if (s == null || s.trim().length() == 0) {
            return Locale.getDefault();
        }
        String[] parts = s.trim().split("[_-]");
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /** @return the locale of the user interface */
    public static Locale getUiLocale()
    {
        return parse("tf.ui.locale");
    }

    /** @return the locale documents are written in */
    public static Locale getDataLocale()
    {
        return parse("tf.data.locale");
    }

    /** @return the locale of the system */
    public static Locale getLocaleSetting()
    {
        return Locale.getDefault();
    }
}
