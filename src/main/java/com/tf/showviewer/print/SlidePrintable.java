package com.tf.showviewer.print;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentView;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Prints one slide (the view is the PrintView of the book), fitted into the imageable area of the page (or into a cell of a handout
 * page, see PageLayout).
 */
public class SlidePrintable implements Printable {

    /**
     * Only read through a cast to PrintView, so the view given here must be a PrintView.
     */
    protected ShowModel slide;
    protected DocumentView view;
    protected boolean withComments;

    public SlidePrintable(ShowModel slide, DocumentView view, boolean withComments) {
        this.slide = slide;
        this.view = view;
        this.withComments = withComments;
    }

    public ShowModel getSlide() {
        return slide;
    }

    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
        // The imageable area is truncated to whole units before fitting.
        paintSlide(g, (int) pageFormat.getImageableX(), (int) pageFormat.getImageableY(),
                (int) pageFormat.getImageableWidth(), (int) pageFormat.getImageableHeight(), false);
        return PAGE_EXISTS;
    }

    /**
     * Paints the slide centred in the given box, as large as fits with its aspect kept.
     */
    public void paintSlide(Graphics g, int x, int y, int width, int height, boolean border) {
        // The slide is rendered again on every call and flushed after drawing. A null or
        // zero-sized image paints nothing.
        Image image = ((PrintView) view).renderSlide(slide);
        if (image == null) {
            return;
        }
        int iw = image.getWidth(null), ih = image.getHeight(null);
        if (iw <= 0 || ih <= 0) {
            return;
        }
        // The smaller ratio keeps the aspect. For example, a 600x400 box and an 800x600 image give
        // a scale of 0.667, so the drawn size is 533x400 and dx is x + 33.
        double scale = Math.min((double) width / iw, (double) height / ih);
        int w = (int) Math.round(iw * scale), h = (int) Math.round(ih * scale);
        int dx = x + (width - w) / 2, dy = y + (height - h) / 2;
        if (g instanceof Graphics2D) {
            ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        }
        g.drawImage(image, dx, dy, w, h, null);
        if (border) {
            g.setColor(Color.black);
            // The border is one pixel less than the size so that it lies on the image's last row
            // and column.
            g.drawRect(dx, dy, w - 1, h - 1);
        }
        image.flush();
    }
}
