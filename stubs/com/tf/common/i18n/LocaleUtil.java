/*
 * Stand-in for the office framework's locale helpers (com.tf.common.i18n.LocaleUtil, which the
 * code also called LocaleUtils), which can't be had.
 */
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleUtil
{
    protected LocaleUtil()
    {
    }

    /** @return the locale of the user interface */
    public static Locale getLocale()
    {
        return LocaleManager.getUiLocale();
    }

    /** @return whether the locale's language is Chinese, Japanese or Korean */
    public static boolean isAsianLocale(Locale locale)
    {
        if (locale == null) {
            return false;
        }
        String lang = locale.getLanguage();
        return "zh".equals(lang) || "ja".equals(lang) || "ko".equals(lang);
    }

    /** @return whether the locale is East Asian (Chinese, Japanese or Korean) */
    public static boolean isEastAsian(Locale locale)
    {
        return isAsianLocale(locale);
    }

    /** @return whether the two locales have the same language */
    public static boolean isSameLanguage(Locale a, Locale b)
    {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getLanguage().equals(b.getLanguage());
    }

    /**
     * @return whether menus in the locale show their mnemonic in parentheses after the text, as
     * Chinese, Japanese and Korean menus do, e.g. "File(F)"
     */
    public static boolean usesParenthesizedMnemonic(Locale locale)
    {
        return isAsianLocale(locale);
    }
}
