/*
 * Stand-in for the office framework's file printing (com.tf.common.filter.FilePrinter), which
 * can't be had. It sends a PostScript file to a printer with javax.print.
 */
package com.tf.common.filter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;

public class FilePrinter
{
    private FilePrinter()
    {
    }

    /**
     * Prints a PostScript file on the options' "printer" (by name; the default printer if there
     * is none).
     * @throws PrintException if there is no such printer, it takes no PostScript, or printing fails
     */
    public static void print(File file, HashMap options) throws Exception
    {
        String name = options == null ? null : (String) options.get("printer");
        DocFlavor flavor = DocFlavor.INPUT_STREAM.POSTSCRIPT;
        PrintService service = null;
        PrintService[] services = PrintServiceLookup.lookupPrintServices(flavor, null);
        for (int i = 0; i < services.length && service == null; i++) {
            if (name == null || services[i].getName().equals(name)) {
                service = services[i];
            }
        }
        if (service == null && name == null) {
            service = PrintServiceLookup.lookupDefaultPrintService();
        }
        if (service == null || !service.isDocFlavorSupported(flavor)) {
            throw new PrintException("No printer " + (name == null ? "" : "'" + name + "' ") + "takes PostScript");
        }
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            service.createPrintJob().print(new SimpleDoc(in, flavor, null), new HashPrintRequestAttributeSet());
        } finally {
            in.close();
        }
    }
}
