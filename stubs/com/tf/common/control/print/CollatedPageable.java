/*
 * Stand-in for the office framework's copies-and-collation pageable
 * (com.tf.common.control.print.CollatedPageable), which can't be had. It repeats the pages of a
 * pageable for each copy: collated (1 2 3, 1 2 3) or not (1 1, 2 2, 3 3).
 */
package com.tf.common.control.print;

import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public class CollatedPageable implements Pageable
{
    private final Pageable pages;
    private final int copies;
    private final boolean collate;

    /**
     * @param pages the pages of one copy
     * @param copies the number of copies (at least 1 is made)
     * @param collate whether each copy is printed whole before the next
     */
    public CollatedPageable(Pageable pages, int copies, boolean collate)
    {
        this.pages = pages;
        this.copies = Math.max(1, copies);
        this.collate = collate;
    }

    public int getNumberOfPages()
    {
        return pages.getNumberOfPages() * copies;
    }

    private int toSourcePage(int pageIndex)
    {
        int n = pages.getNumberOfPages();
        if (pageIndex < 0 || pageIndex >= n * copies) {
            throw new IndexOutOfBoundsException("page " + pageIndex);
        }
        return collate ? pageIndex % n : pageIndex / copies;
    }

    public PageFormat getPageFormat(int pageIndex)
    {
        return pages.getPageFormat(toSourcePage(pageIndex));
    }

    public Printable getPrintable(int pageIndex)
    {
        final int source = toSourcePage(pageIndex);
        final Printable p = pages.getPrintable(source);
        // the book's printable is asked with the page index of the book, not of the copies
        return new Printable()
        {
            public int print(java.awt.Graphics g, PageFormat format, int index) throws java.awt.print.PrinterException
            {
                return p.print(g, format, source);
            }
        };
    }
}
