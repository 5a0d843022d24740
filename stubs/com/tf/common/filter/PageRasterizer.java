/*
 * Part of the stand-ins for the office framework's exporters (PdfExporter, SvgExporter): draws the
 * pages of a book into images at a fixed resolution.
 */
package com.tf.common.filter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

class PageRasterizer
{
    /** The resolution pages are drawn at, in dots per inch. */
    static final int DPI = 150;

    private PageRasterizer()
    {
    }

    /** @return the page drawn on white, at {@link #DPI} */
    static BufferedImage draw(Book book, int pageIndex) throws PrinterException
    {
        PageFormat format = book.getPageFormat(pageIndex);
        Printable printable = book.getPrintable(pageIndex);
        double scale = DPI / 72.0;
        int w = Math.max(1, (int) Math.ceil(format.getWidth() * scale));
        int h = Math.max(1, (int) Math.ceil(format.getHeight() * scale));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.scale(scale, scale);
            g.setColor(Color.BLACK);
            printable.print(g, format, pageIndex);
        } finally {
            g.dispose();
        }
        return image;
    }
}
