/*
 * Stand-in for the office framework's reporting pageable (com.tf.common.filter.TFPageable), which
 * can't be had. It hands on to another pageable and tells a progress listener each page printed.
 */
package com.tf.common.filter;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

public class TFPageable implements Pageable
{
    private final Pageable pages;
    private ProgressListener listener;

    public TFPageable(Pageable pages)
    {
        this.pages = pages;
    }

    /** Sets the listener told the number of pages done after each page. */
    public void setProgressListener(ProgressListener listener)
    {
        this.listener = listener;
    }

    public int getNumberOfPages()
    {
        return pages.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex)
    {
        return pages.getPageFormat(pageIndex);
    }

    public Printable getPrintable(final int pageIndex)
    {
        final Printable p = pages.getPrintable(pageIndex);
        return new Printable()
        {
            public int print(Graphics g, PageFormat format, int index) throws PrinterException
            {
                int r = p.print(g, format, index);
                ProgressListener l = listener;
                if (r == PAGE_EXISTS && l != null) {
                    l.onProgress(pageIndex + 1);
                }
                return r;
            }
        };
    }
}
