/*
 * Stand-in for the office framework's PDF export (com.tf.common.filter.PdfExporter), which can't
 * be had. It writes each page of a book as a picture (drawn at 150 dots per inch, stored as JPEG)
 * on a PDF page of the book's page size; with bookmarks, the PDF has an outline entry per page.
 * The text of the pages is therefore not searchable in the PDF.
 */
package com.tf.common.filter;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import com.tf.io.custom.CustomIOException;

public class PdfExporter
{
    private final String fileName;
    private final OutputStream stream;
    private final Book book;
    private final boolean bookmarks;

    /**
     * @param fileName the PDF file to write
     * @param book the pages
     * @param bookmarks whether to give the PDF an outline entry for each page
     * @param hidden whether hidden slides are published; the book holds the pages to write, so
     * this is already settled when the book is made
     */
    public PdfExporter(String fileName, Book book, boolean bookmarks, boolean hidden)
    {
        this.fileName = fileName;
        this.stream = null;
        this.book = book;
        this.bookmarks = bookmarks;
    }

    /**
     * @param stream the stream to write the PDF to (not closed)
     * @see #PdfExporter(String, Book, boolean, boolean)
     */
    public PdfExporter(OutputStream stream, Book book, boolean bookmarks, boolean hidden)
    {
        this.fileName = null;
        this.stream = stream;
        this.book = book;
        this.bookmarks = bookmarks;
    }

    /**
     * Writes the PDF.
     * @param listener told the number of pages written after each page, or null
     * @param parent the component the export was started from
     * @return true when the PDF has been written
     * @throws CustomIOException if a page cannot be drawn or the PDF cannot be written
     */
    public boolean export(ProgressListener listener, Component parent) throws CustomIOException
    {
        try {
            if (stream != null) {
                write(stream, listener);
                stream.flush();
            } else {
                OutputStream out = new BufferedOutputStream(new FileOutputStream(fileName));
                try {
                    write(out, listener);
                } finally {
                    out.close();
                }
            }
            return true;
        } catch (IOException e) {
            throw new CustomIOException("Cannot write " + (fileName != null ? fileName : "the PDF") + ": "
                    + e.getMessage(), e);
        } catch (PrinterException e) {
            throw new CustomIOException("Cannot draw the pages: " + e.getMessage(), e);
        }
    }

    /** Writes the objects of a PDF file, keeping their offsets for the cross-reference table. */
    private static class PdfOut
    {
        private final OutputStream out;
        private long offset;
        private final List offsets = new ArrayList();

        PdfOut(OutputStream out)
        {
            this.out = out;
        }

        void text(String s) throws IOException
        {
            bytes(s.getBytes("ISO-8859-1"));
        }

        void bytes(byte[] b) throws IOException
        {
            out.write(b);
            offset += b.length;
        }

        void begin(int number) throws IOException
        {
            while (offsets.size() < number) {
                offsets.add(null);
            }
            offsets.set(number - 1, Long.valueOf(offset));
            text(number + " 0 obj\n");
        }

        void end() throws IOException
        {
            text("endobj\n");
        }

        void finish(int root) throws IOException
        {
            long xref = offset;
            text("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < offsets.size(); i++) {
                text(String.format(Locale.ROOT, "%010d 00000 n \n", offsets.get(i)));
            }
            text("trailer\n<< /Size " + (offsets.size() + 1) + " /Root " + root + " 0 R >>\nstartxref\n" + xref
                    + "\n%%EOF\n");
        }
    }

    private void write(OutputStream os, ProgressListener listener) throws IOException, PrinterException
    {
        int n = book.getNumberOfPages();
        PdfOut pdf = new PdfOut(os);
        pdf.text("%PDF-1.4\n");
        pdf.bytes(new byte[] { '%', (byte) 0xE2, (byte) 0xE3, (byte) 0xCF, (byte) 0xD3, '\n' });

        // 1 catalog, 2 page tree, 3 outline; then per page: page, contents, picture; then outline items
        pdf.begin(1);
        pdf.text("<< /Type /Catalog /Pages 2 0 R /Outlines 3 0 R" + (bookmarks && n > 0 ? " /PageMode /UseOutlines" : "")
                + " >>\n");
        pdf.end();

        StringBuffer kids = new StringBuffer();
        for (int i = 0; i < n; i++) {
            kids.append(pageObject(i)).append(" 0 R ");
        }
        pdf.begin(2);
        pdf.text("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>\n");
        pdf.end();

        pdf.begin(3);
        if (bookmarks && n > 0) {
            pdf.text("<< /Type /Outlines /First " + outlineObject(n, 0) + " 0 R /Last " + outlineObject(n, n - 1)
                    + " 0 R /Count " + n + " >>\n");
        } else {
            pdf.text("<< /Type /Outlines /Count 0 >>\n");
        }
        pdf.end();

        for (int i = 0; i < n; i++) {
            PageFormat format = book.getPageFormat(i);
            String w = number(format.getWidth());
            String h = number(format.getHeight());
            BufferedImage image = PageRasterizer.draw(book, i);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            if (!ImageIO.write(image, "jpeg", jpeg)) {
                throw new IOException("No JPEG writer is available");
            }

            pdf.begin(pageObject(i));
            pdf.text("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /P"
                    + i + " " + (pageObject(i) + 2) + " 0 R >> >> /Contents " + (pageObject(i) + 1) + " 0 R >>\n");
            pdf.end();

            byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /P" + i + " Do Q\n").getBytes("ISO-8859-1");
            pdf.begin(pageObject(i) + 1);
            pdf.text("<< /Length " + content.length + " >>\nstream\n");
            pdf.bytes(content);
            pdf.text("endstream\n");
            pdf.end();

            pdf.begin(pageObject(i) + 2);
            pdf.text("<< /Type /XObject /Subtype /Image /Width " + image.getWidth() + " /Height " + image.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size()
                    + " >>\nstream\n");
            pdf.bytes(jpeg.toByteArray());
            pdf.text("\nendstream\n");
            pdf.end();

            if (listener != null) {
                listener.onProgress(i + 1);
            }
        }

        if (bookmarks) {
            for (int i = 0; i < n; i++) {
                pdf.begin(outlineObject(n, i));
                pdf.text("<< /Title (Slide " + (i + 1) + ") /Parent 3 0 R"
                        + (i > 0 ? " /Prev " + outlineObject(n, i - 1) + " 0 R" : "")
                        + (i < n - 1 ? " /Next " + outlineObject(n, i + 1) + " 0 R" : "")
                        + " /Dest [" + pageObject(i) + " 0 R /Fit] >>\n");
                pdf.end();
            }
        }
        pdf.finish(1);
    }

    private static int pageObject(int i)
    {
        return 4 + 3 * i;
    }

    private static int outlineObject(int pageCount, int i)
    {
        return 4 + 3 * pageCount + i;
    }

    private static String number(double v)
    {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
