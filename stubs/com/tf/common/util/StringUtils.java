/*
 * Stand-in for the office framework's string helpers (com.tf.common.util.StringUtils), which
 * can't be had.
 */
package com.tf.common.util;

public class StringUtils
{
    private StringUtils()
    {
    }

    /** @return whether the text holds a URL escape: '%' followed by two hexadecimal digits */
    public static boolean containsEncodedChars(String s)
    {
        if (s == null) {
            return false;
        }
        for (int i = s.indexOf('%'); i >= 0 && i + 2 < s.length(); i = s.indexOf('%', i + 1)) {
            if (Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                return true;
            }
        }
        return false;
    }
}
