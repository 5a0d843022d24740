/*
 * Stand-in for the office framework's print helpers (com.tf.common.filter.FilterUtil), which can't
 * be had. It prints with java.awt.print and writes PostScript files with javax.print.
 */
package com.tf.common.filter;

import java.awt.Component;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.SimpleDoc;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;

import com.tf.common.control.print.TFPsShowPropertiesPane;

public class FilterUtil
{
    private FilterUtil()
    {
    }

    /** @return the print message for the key (see MessageResources) */
    public static String getString(String key)
    {
        return MessageResources.getString(key);
    }

    /**
     * Prints the pages on the print service.
     * @param pages the pages
     * @param attributes the print request's attributes (the user's choices are added to them)
     * @param flavor the kind of data printed (only pageables are printed)
     * @param service the printer
     * @param parent the component a print dialog belongs to
     * @param showDialog whether to show the print dialog first; if the user cancels it, nothing
     * is printed
     * @throws PrinterException if printing fails
     */
    public static void print(Pageable pages, PrintRequestAttributeSet attributes, DocFlavor flavor,
            PrintService service, Component parent, boolean showDialog) throws PrinterException
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        if (service != null) {
            job.setPrintService(service);
        }
        job.setPageable(pages);
        if (attributes == null) {
            attributes = new HashPrintRequestAttributeSet();
        }
        if (showDialog && !job.printDialog(attributes)) {
            return;
        }
        job.print(attributes);
    }

    /**
     * Writes the pages as a PostScript file: the options' "file" path, or a temporary file if
     * there is none. The paper is the options' "paper" (see TFPsShowPropertiesPane).
     * @return the file written
     * @throws UncheckedIOException if no PostScript writer is available or the file cannot be
     * written
     */
    public static File printToFile(Pageable pages, DocFlavor flavor, HashMap options)
    {
        try {
            return writePostScript(pages, flavor, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static File writePostScript(Pageable pages, DocFlavor flavor, HashMap options) throws IOException
    {
        Object path = options == null ? null : options.get("file");
        File file;
        if (path != null && path.toString().length() > 0) {
            file = new File(path.toString());
        } else {
            file = File.createTempFile("print", ".ps");
            file.deleteOnExit();
        }
        StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                flavor, DocFlavor.BYTE_ARRAY.POSTSCRIPT.getMimeType());
        if (factories.length == 0) {
            throw new IOException("No PostScript writer is available");
        }
        OutputStream out = new FileOutputStream(file);
        try {
            StreamPrintService ps = factories[0].getPrintService(out);
            DocPrintJob job = ps.createPrintJob();
            PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
            MediaSizeName paper = TFPsShowPropertiesPane.toMediaSize(
                    options == null ? null : (String) options.get("paper")).getMediaSizeName();
            if (paper != null) {
                attributes.add(paper);
            }
            Doc doc = new SimpleDoc(pages, flavor, null);
            job.print(doc, attributes);
        } catch (PrintException e) {
            throw new IOException("Cannot write " + file + ": " + e.getMessage(), e);
        } finally {
            out.close();
        }
        return file;
    }
}
