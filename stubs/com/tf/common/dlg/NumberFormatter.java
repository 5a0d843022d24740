/*
 * Stand-in for the office framework's number formatting (com.tf.common.dlg.NumberFormatter), which
 * can't be had.
 */
package com.tf.common.dlg;

import java.text.NumberFormat;

import com.tf.common.i18n.LocaleManager;

public class NumberFormatter
{
    private NumberFormatter()
    {
    }

    /** @return the number written in the document locale's digits, without grouping */
    public static String format(int number)
    {
        NumberFormat f = NumberFormat.getIntegerInstance(LocaleManager.getDataLocale());
        f.setGroupingUsed(false);
        return f.format(number);
    }
}
