package com.tf.showviewer.print;

import com.tf.showviewer.common.SlideImageLoader;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView2;
import com.tf.showviewer.ui.ShowViewContext;

import java.awt.Dimension;
import java.awt.Image;

/**
 * The view the print and export books draw with. It is not shown: it keeps the zoom the book
 * factory sets and renders slides at that zoom into images, through the document's slide image
 * loader.
 */
public class PrintView extends DocumentView2 {

    private static final long serialVersionUID = 1L;

    /** resolution of the page units (points, 1/72 inch) */
    public static final int RESOLUTION = 72;

    public PrintView(ShowViewContext host) {
        super(host);
        // zoomPercent starts at 100 and release restores 100, so a book renders at the default
        // zoom unless setZoom was called for it.
        zoomPercent = 100;
    }

    public boolean isPrintView() {
        return true;
    }

    /**
     * @return the number of page units per inch
     */
    public int getResolution() {
        return RESOLUTION;
    }

    /**
     * Renders the slide at the current zoom.
     */
    public Image renderSlide(ShowModel slide) {
        SlideImageLoader loader = getContext().getApplication().getDocumentController().getViewInfo();
        // The image is rendered at zoomPercent, so setZoom must come before renderSlide.
        return loader.renderImage(slide, zoomPercent);
    }

    /**
     * Returns the zoom to the default after a book was printed.
     */
    public void release() {
        zoomPercent = 100;
    }

    /**
     * There is no range check, and the value reaches the loader as given.
     */
    public void setZoom(int zoomPercent) {
        this.zoomPercent = zoomPercent;
    }

    /**
     * The preferred size is the bare page size, since offsets and scroll positions below are all
     * 0.
     */
    public Dimension getPreferredSize() {
        return getPageSize();
    }

    public int getOffsetX() {
        return 0;
    }

    public int getOffsetY() {
        return 0;
    }

    public int getScrollX() {
        return 0;
    }

    public int getScrollY() {
        return 0;
    }
}
