/*
 * Stand-in for the office framework's SVG export (com.tf.common.filter.SvgExporter), which can't
 * be had. It writes the pages of a book one below the other into one SVG file, each page as an
 * embedded PNG picture drawn at 150 dots per inch and shown at the page's size in points.
 */
package com.tf.common.filter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Base64;
import java.util.Locale;

import javax.imageio.ImageIO;

import com.tf.io.custom.CustomIOException;

public class SvgExporter
{
    /** The space between pages, in points. */
    private static final double GAP = 10.0;

    private final String fileName;
    private final Book book;

    /**
     * @param fileName the SVG file to write
     * @param book the pages
     */
    public SvgExporter(String fileName, Book book)
    {
        this.fileName = fileName;
        this.book = book;
    }

    /**
     * Writes the SVG file.
     * @param listener told the number of pages written after each page, or null
     * @param parent the component the export was started from
     * @return true when the file has been written
     * @throws CustomIOException if a page cannot be drawn or the file cannot be written
     */
    public boolean export(ProgressListener listener, Component parent) throws CustomIOException
    {
        int n = book.getNumberOfPages();
        double width = 0;
        double height = 0;
        for (int i = 0; i < n; i++) {
            PageFormat f = book.getPageFormat(i);
            width = Math.max(width, f.getWidth());
            height += f.getHeight() + (i > 0 ? GAP : 0);
        }
        try {
            Writer out = new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8");
            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
                out.write("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\""
                        + " version=\"1.1\" width=\"" + number(width) + "pt\" height=\"" + number(height)
                        + "pt\" viewBox=\"0 0 " + number(width) + " " + number(height) + "\">\n");
                double y = 0;
                for (int i = 0; i < n; i++) {
                    PageFormat f = book.getPageFormat(i);
                    BufferedImage image = PageRasterizer.draw(book, i);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    if (!ImageIO.write(image, "png", png)) {
                        throw new IOException("No PNG writer is available");
                    }
                    out.write("<image x=\"0\" y=\"" + number(y) + "\" width=\"" + number(f.getWidth()) + "\" height=\""
                            + number(f.getHeight()) + "\" xlink:href=\"data:image/png;base64,");
                    out.write(Base64.getEncoder().encodeToString(png.toByteArray()));
                    out.write("\"/>\n");
                    y += f.getHeight() + GAP;
                    if (listener != null) {
                        listener.onProgress(i + 1);
                    }
                }
                out.write("</svg>\n");
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            throw new CustomIOException("Cannot write " + fileName + ": " + e.getMessage(), e);
        } catch (PrinterException e) {
            throw new CustomIOException("Cannot draw the pages: " + e.getMessage(), e);
        }
    }

    private static String number(double v)
    {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
