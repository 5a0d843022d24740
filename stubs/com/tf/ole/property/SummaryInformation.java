/*
 * Stand-in for the office framework's summary information (com.tf.ole.property.SummaryInformation),
 * which can't be had. It reads the values from Apache POI's HPSF property sets; the line count is
 * kept in the document summary information, which is read alongside when there is one.
 */
package com.tf.ole.property;

import java.util.Date;

public class SummaryInformation
{
    /** 100-nanosecond units in a minute. */
    private static final long UNITS_PER_MINUTE = 60L * 10000000L;

    private final org.apache.poi.hpsf.SummaryInformation si;
    private final org.apache.poi.hpsf.DocumentSummaryInformation dsi;

    /**
     * @param si the summary information
     * @param dsi the document summary information, or null if there is none
     */
    SummaryInformation(org.apache.poi.hpsf.SummaryInformation si, org.apache.poi.hpsf.DocumentSummaryInformation dsi)
    {
        this.si = si;
        this.dsi = dsi;
    }

    public String getTitle()
    {
        return si.getTitle();
    }

    public String getSubject()
    {
        return si.getSubject();
    }

    /** @return the author */
    public String getCreator()
    {
        return si.getAuthor();
    }

    public String getKeywords()
    {
        return si.getKeywords();
    }

    public String getComments()
    {
        return si.getComments();
    }

    public String getTemplate()
    {
        return si.getTemplate();
    }

    /** @return the last author */
    public String getLastModifiedBy()
    {
        return si.getLastAuthor();
    }

    /** @return the total editing time in 100-nanosecond units */
    public long getEditingTime()
    {
        return si.getEditTime();
    }

    /** @return the total editing time in whole minutes */
    public int getEditingMinutes()
    {
        return (int) (si.getEditTime() / UNITS_PER_MINUTE);
    }

    /** @return the total editing time in whole minutes, the same as {@link #getEditingMinutes()} */
    public int getTotalEditingTime()
    {
        return getEditingMinutes();
    }

    /** @return the last save time, or null */
    public Date getModifiedTime()
    {
        return si.getLastSaveDateTime();
    }

    /** @return the creation time, or null */
    public Date getCreatedTime()
    {
        return si.getCreateDateTime();
    }

    /** @return the last printed time, or null */
    public Date getLastPrintedTime()
    {
        return si.getLastPrinted();
    }

    /** @return the revision number, or 0 if there is none or it is not a number */
    public int getRevisionCount()
    {
        String rev = si.getRevNumber();
        if (rev == null) {
            return 0;
        }
        try {
            return Integer.parseInt(rev.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** @return the line count from the document summary information, or 0 */
    public int getLineCount()
    {
        return dsi == null ? 0 : dsi.getLineCount();
    }

    public String getApplicationName()
    {
        return si.getApplicationName();
    }

    /** @return 0: the property sets have no page size property */
    public int getPageSize()
    {
        return 0;
    }
}
