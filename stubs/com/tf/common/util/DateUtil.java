/*
 * Stand-in for the office framework's date helpers (com.tf.common.util.DateUtil), which can't be
 * had. Dates in document properties are W3C date-time strings (e.g. 2007-03-01T10:15:30Z).
 */
package com.tf.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil
{
    private static final String[] PATTERNS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy-MM", "yyyy"
    };

    private DateUtil()
    {
    }

    /**
     * Parses a W3C date-time string; a time without zone is taken as UTC.
     * @throws ParseException if the text is no such date
     */
    public static Date parseDate(String text) throws ParseException
    {
        if (text == null) {
            throw new ParseException("no date", 0);
        }
        String s = text.trim();
        for (int i = 0; i < PATTERNS.length; i++) {
            SimpleDateFormat f = new SimpleDateFormat(PATTERNS[i], Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(s, pos);
                if (d != null && pos.getIndex() == s.length()) {
                    return d;
                }
            } catch (IllegalArgumentException e) {
                // try the next pattern
            }
        }
        throw new ParseException("Unparseable date: \"" + text + "\"", 0);
    }
}
