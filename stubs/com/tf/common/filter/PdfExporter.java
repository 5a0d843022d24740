/*
 * Stand-in for the office framework's PDF export (com.tf.common.filter.PdfExporter), which can't
 * be had. It hands on to Apache PDFBox: each page of the book is printed into a PDF page of the
 * book's page size through the pdfbox-graphics2d adapter, so text and shapes stay vector; with
 * bookmarks, the PDF has an outline entry per page.
 */
package com.tf.common.filter;

import java.awt.Component;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import com.tf.io.custom.CustomIOException;

import de.rototor.pdfbox.graphics2d.PdfBoxGraphics2D;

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
        this(fileName, null, book, bookmarks);
    }

    /**
     * @param stream the stream to write the PDF to (not closed)
     * @see #PdfExporter(String, Book, boolean, boolean)
     */
    public PdfExporter(OutputStream stream, Book book, boolean bookmarks, boolean hidden)
    {
        this(null, stream, book, bookmarks);
    }

    private PdfExporter(String fileName, OutputStream stream, Book book, boolean bookmarks)
    {
        this.fileName = fileName;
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
        try (PDDocument document = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            if (bookmarks) {
                document.getDocumentCatalog().setDocumentOutline(outline);
            }
            for (int i = 0; i < book.getNumberOfPages(); i++) {
                PageFormat format = book.getPageFormat(i);
                float width = (float) format.getWidth();
                float height = (float) format.getHeight();
                PDPage page = new PDPage(new PDRectangle(width, height));
                document.addPage(page);
                PdfBoxGraphics2D g = new PdfBoxGraphics2D(document, width, height);
                try {
                    book.getPrintable(i).print(g, format, i);
                } finally {
                    g.dispose();
                }
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawForm(g.getXFormObject());
                }
                if (bookmarks) {
                    PDOutlineItem item = new PDOutlineItem();
                    item.setTitle("Slide " + (i + 1));
                    item.setDestination(page);
                    outline.addLast(item);
                }
                if (listener != null) {
                    listener.onProgress(i + 1);
                }
            }
            if (stream != null) {
                document.save(stream);
                stream.flush();
            } else {
                try (OutputStream out = new FileOutputStream(fileName)) {
                    document.save(out);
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
}
