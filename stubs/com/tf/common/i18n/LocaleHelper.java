/*
 * Stand-in for the office framework's locale helpers (com.tf.common.i18n.LocaleHelper), which
 * can't be had.
 */
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleHelper
{
    /** Languages written in complex scripts (right to left, or with shaping or reordering). */
    private static final String[] COMPLEX = { "ar", "he", "iw", "fa", "ur", "yi", "th", "hi", "bn", "ta",
        "te", "kn", "ml", "mr", "gu", "pa", "ne", "si", "km", "lo", "my" };

    private LocaleHelper()
    {
    }

    /** @return whether the locale's language is written in a complex script */
    public static boolean isComplexScript(Locale locale)
    {
        if (locale == null) {
            return false;
        }
        String lang = locale.getLanguage();
        for (int i = 0; i < COMPLEX.length; i++) {
            if (COMPLEX[i].equals(lang)) {
                return true;
            }
        }
        return false;
    }
}
