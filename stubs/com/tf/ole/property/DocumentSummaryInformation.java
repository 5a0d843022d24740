/*
 * Stand-in for the office framework's document summary information
 * (com.tf.ole.property.DocumentSummaryInformation), which can't be had. It reads the values from
 * Apache POI's HPSF property sets; the page, word and character counts and the security flag are
 * kept in the summary information, which is read alongside when there is one.
 */
package com.tf.ole.property;

public class DocumentSummaryInformation
{
    private final org.apache.poi.hpsf.DocumentSummaryInformation dsi;
    private final org.apache.poi.hpsf.SummaryInformation si;

    /**
     * @param dsi the document summary information
     * @param si the summary information, or null if there is none
     */
    DocumentSummaryInformation(org.apache.poi.hpsf.DocumentSummaryInformation dsi, org.apache.poi.hpsf.SummaryInformation si)
    {
        this.dsi = dsi;
        this.si = si;
    }

    public String getManager()
    {
        return dsi.getManager();
    }

    public String getCategory()
    {
        return dsi.getCategory();
    }

    /** @return the presentation format (e.g. "On-screen Show (4:3)") */
    public String getPresentationTarget()
    {
        return dsi.getPresentationFormat();
    }

    public int getSlideCount()
    {
        return dsi.getSlideCount();
    }

    public int getNoteCount()
    {
        return dsi.getNoteCount();
    }

    public int getHiddenSlideCount()
    {
        return dsi.getHiddenCount();
    }

    public int getParagraphCount()
    {
        return dsi.getParCount();
    }

    /** @return whether thumbnails are scaled (true) or cropped */
    public boolean isScaleCrop()
    {
        return dsi.getScale();
    }

    /** @return the page count from the summary information, or 0 */
    public int getPageCount()
    {
        return si == null ? 0 : si.getPageCount();
    }

    /** @return the word count from the summary information, or 0 */
    public int getWordCount()
    {
        return si == null ? 0 : si.getWordCount();
    }

    /** @return the character count from the summary information, or 0 */
    public int getCharacterCount()
    {
        return si == null ? 0 : si.getCharCount();
    }

    /** @return whether the summary information gives the document any security (e.g. a password) */
    public boolean isSecured()
    {
        return si != null && si.getSecurity() != 0;
    }
}
