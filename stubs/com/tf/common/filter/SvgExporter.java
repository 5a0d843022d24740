/*
 * Stand-in for the office framework's SVG export (com.tf.common.filter.SvgExporter), which can't be
 * had. It hands on to JFreeSVG: the pages of the book are printed one below the other into one SVG
 * document through its Graphics2D, so text and shapes stay vector.
 */
package com.tf.common.filter;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;

import org.jfree.graphics2d.svg.SVGGraphics2D;
import org.jfree.graphics2d.svg.SVGUtils;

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
        SVGGraphics2D svg = new SVGGraphics2D((int) Math.ceil(width), (int) Math.ceil(height));
        try {
            double y = 0;
            for (int i = 0; i < n; i++) {
                PageFormat f = book.getPageFormat(i);
                Graphics2D g = (Graphics2D) svg.create();
                try {
                    g.translate(0, y);
                    g.clipRect(0, 0, (int) Math.ceil(f.getWidth()), (int) Math.ceil(f.getHeight()));
                    book.getPrintable(i).print(g, f, i);
                } finally {
                    g.dispose();
                }
                y += f.getHeight() + GAP;
                if (listener != null) {
                    listener.onProgress(i + 1);
                }
            }
            SVGUtils.writeToSVG(new File(fileName), svg.getSVGElement());
            return true;
        } catch (IOException e) {
            throw new CustomIOException("Cannot write " + fileName + ": " + e.getMessage(), e);
        } catch (PrinterException e) {
            throw new CustomIOException("Cannot draw the pages: " + e.getMessage(), e);
        }
    }
}
