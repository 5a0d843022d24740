/*
 * Stand-in for the office framework's print and export messages (used by
 * com.tf.common.filter.MessageResources and FilterUtil), which can't be had. These are the English
 * texts; a translation is a FilterMessages_xx class beside this one.
 */
package com.tf.common.filter;

import java.util.ListResourceBundle;

public class FilterMessages extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            { "IDS_DLG_PRINT_SERVICE_ERROR", "No printer was found. Install a printer and try again." },
            { "IDS_PRINT_PRINTEXCEPTION", "The document could not be printed." },
        };
    }
}
