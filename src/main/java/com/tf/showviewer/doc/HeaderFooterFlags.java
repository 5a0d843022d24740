package com.tf.showviewer.doc;

/**
 * Flags for header/footer view
 */
public class HeaderFooterFlags {
    protected int width;
    protected int height;
    protected boolean showDate, showFooter, showSlideNumber;

    /**
     * Initialize with all visible flags
     */
    public HeaderFooterFlags() {
        // A size of 0 by 0 with every flag on is the default.
        this(0, 0);
    }

    /**
     *  Initialize with all visible flags
     */
    public HeaderFooterFlags(int w, int h) {
        this(w, h, true, true, true);
    }

    /**
     *  Initialize with all given flags
     */
    public HeaderFooterFlags(int w, int h, boolean d, boolean f, boolean s) {
        setWidth(w);
        setHeight(h);
        setShowDate(d);
        setShowFooter(f);
        setShowSlideNumber(s);
    }

    /**
     *  Get width
     * @return width
     */
    public int getWidth() {
        return width;
    }

    /**
     *  Set width
     * @param width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     *  Get height
     * @return height
     */
    public int getHeight() {
        return height;
    }

    /**
     *  Set height
     * @param height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     *  how to show date
     * @return showDate
     */
    public boolean isShowDate() {
        return showDate;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public boolean isShowSlideNumber() {
        return showSlideNumber;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowSlideNumber(boolean showSlideNumber) {
        this.showSlideNumber = showSlideNumber;
    }

    @Override
    public Object clone() {
        // Only primitive fields exist here, so this copy is independent of the original.
        return new HeaderFooterFlags(width, height,
                                     showDate, showFooter, showSlideNumber);
    }
}
