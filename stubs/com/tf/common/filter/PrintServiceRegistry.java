/*
 * Stand-in for the office framework's printer list (com.tf.common.filter.PrintServiceRegistry),
 * which can't be had. It asks javax.print for the printers.
 */
package com.tf.common.filter;

import java.util.Vector;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class PrintServiceRegistry
{
    private PrintServiceRegistry()
    {
    }

    /** @return the default printer's name, or null if there is none */
    public static String getDefaultPrinterName()
    {
        PrintService s = PrintServiceLookup.lookupDefaultPrintService();
        return s == null ? null : s.getName();
    }

    /** @return the names of all printers (empty if there are none) */
    public static Vector getPrinterNames()
    {
        Vector names = new Vector();
        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        for (int i = 0; i < services.length; i++) {
            names.add(services[i].getName());
        }
        return names;
    }
}
