/*
 * Stand-in for the office framework's locale encodings (com.tf.common.i18n.LocaleEncodings), which
 * can't be had.
 */
package com.tf.common.i18n;

import java.nio.charset.Charset;
import java.util.Locale;

public class LocaleEncodings
{
    private LocaleEncodings()
    {
    }

    /**
     * @return the name of the legacy (ANSI) character encoding of the locale's language: MS932 for
     * Japanese, MS949 for Korean, GBK for Simplified and Big5 for Traditional Chinese, otherwise
     * the system's default encoding
     */
    public static String getEncodingName(Locale locale)
    {
        String lang = locale == null ? "" : locale.getLanguage();
        if ("ja".equals(lang)) {
            return "MS932";
        }
        if ("ko".equals(lang)) {
            return "MS949";
        }
        if ("zh".equals(lang)) {
            String country = locale.getCountry();
            if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
                return "Big5";
            }
            return "GBK";
        }
        return Charset.defaultCharset().name();
    }
}
