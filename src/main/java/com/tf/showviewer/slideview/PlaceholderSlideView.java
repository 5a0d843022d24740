package com.tf.showviewer.slideview;

import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.documentview.DocumentView;
import com.tf.showviewer.util.ShowViewerUtils;
import com.tf.showviewer.util.UnitConverter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * this class is supposed to draw an empty frame used as a placeholder.
 */
public class PlaceholderSlideView extends SlideViewBase {

    /** the flag whether or not to show placeholder. */
    private boolean placeholder;

    /**
     * Creates a slide view.
     * 
     * @param si
     *            , the Show document to which slide view refer.
     * @param docView
     *            , super document view entirely divided into slide views
     * @param docInfo
     *            , the document context.
     * @param placeholder
     *            , whether the view is drawn as a placeholder.
     */
    public PlaceholderSlideView(ShowModel si, DocumentView docView,
            DocumentViewModel docInfo, boolean placeholder) {
        super(si, docView, docInfo);
        this.placeholder = placeholder;
    }

    /** @see com.tf.showviewer.slideview.SlideViewBase#setDocument(ShowModel) */
    public void setDocument(ShowModel document) {
        this.document = document;
    }

    /** @see com.tf.showviewer.slideview.SlideViewBase#getDocument() */
    public ShowModel getDocument() {
        return document;
    }

    /**
     * @see com.tf.showviewer.slideview.SlideViewBase#paint(java.awt.Graphics,
     *      boolean)
     */
    public void paint(Graphics g, boolean paintDrawingOnly) {

        // Placeholder views never get a drop shadow, whatever the caller asks for.
        boolean paintShadow = paintDrawingOnly;
        if (placeholder) {
            paintShadow = false;
        }

        int x = 0;
        int y = 0;
        Dimension size = UnitConverter.zoomedDimensionToTwips(
                getDocumentView().getZoom(), getSize());
        g.setColor(Color.black);
        if (!placeholder) {
            // The outline sits one pixel outside the content, so the white fill below does not
            // cover it.
            g.drawRect(x - 1, y - 1, size.width + 1, size.height + 1);
        }

        // paint the shadow.
        if (paintShadow) {
            // The shadow is a 3-pixel band on the right edge and the bottom edge, offset 2 pixels
            // so it starts just below and right of the outline corner.
            g.fillRect(x + size.width + 1, y + 2, 3, size.height + 1);
            g.fillRect(x + 2, y + size.height + 1, size.width + 2, 3);
        }

        // page rect
        Rectangle r = new Rectangle(0, 0, 0, 0);
        r.x = x;
        r.y = y;
        r.width = size.width;
        r.height = size.height;
        g.setColor(ShowViewerUtils.themeColor);

        // notify the end-user of where to click if the current slide is a place
        // holder.
        if (placeholder) {
            // draw a rectangle on the background.
            g.setColor(Color.white);
            // This cast assumes the caller always passes a Graphics2D.
            Graphics2D g2d = (Graphics2D) g;
            g2d.setStroke(AddFirstSlideHintView.hintStroke);
            g2d.drawRect(r.x, r.y, r.width, r.height);

            // draw the hint text in the middle of the rectangle.
            g.setColor(Color.lightGray.brighter());
            // Font size is 30 percent of the content bounds, for example 100 gives a 30-point
            // font.
            g.setFont(new Font("Dialog", Font.PLAIN, 30 * getDocumentView().getZoom() / 100));
            // The text is centred horizontally by subtracting half its measured width. The y value
            // is a baseline, so the text sits slightly above the vertical centre.
            g.drawString(AddFirstSlideHintView.getHintText(), (size.width / 2)
                    - g.getFontMetrics().stringWidth(AddFirstSlideHintView.getHintText()) / 2,
                    (size.height / 2));
        }

        // otherwise display an empty slide.
        else {
            g.setColor(Color.white);
            g.fillRect(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * @see com.tf.showviewer.slideview.SlideViewBase#paintShapes(java.awt.Graphics)
     */
    public void paintShapes(Graphics g) {
    }

    /** @see com.tf.showviewer.slideview.SlideViewBase#getSize() */
    public Dimension getSize() {
        int[] values = ShowViewerUtils.getSizeForIndex(0);
        // The two values are read in reverse order: index 1 becomes the width and index 0 becomes
        // the height.
        return new Dimension(values[1], values[0]);

    }
}
