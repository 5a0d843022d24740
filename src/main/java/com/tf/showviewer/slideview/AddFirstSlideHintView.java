package com.tf.showviewer.slideview;

import com.tf.showviewer.common.ShowStrings;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.DocumentViewModel;
import com.tf.showviewer.documentview.DocumentView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * this class is supposed to draw an empty frame when there is no slide present.
 */
public class AddFirstSlideHintView extends SlideViewBase {

    /** define the stroke array for dash drawing. */
    public static float[] dashPattern = new float[] { 1, 1 };

    /** the stroke used to draw the border of the hint text.*/
    public static Stroke hintStroke = new BasicStroke(1, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_ROUND, 0, dashPattern, 0);
    
    /** the flag whether or not to show hint text. */
    private final boolean showHint;
    
    /**
     * Creates a slide view.
     * @param si , the Show document to which slide view refer.
     * @param docView , super document view entirely divided into slide views
     * @param docInfo , the document context.
     * @param showHint , whether the hint text is drawn.
     */
    public AddFirstSlideHintView(ShowModel si, DocumentView docView, 
            DocumentViewModel docInfo, boolean showHint) {
        super(si, docView, docInfo);
        this.showHint = showHint;
    }
    
    /**
     * @return always true.
     */
    public boolean isLocked() {
        return true;
    }
    
    /**
     * @return the hint string.
     */
    public static String getHintText() {
        return ShowStrings.getString("IDS_TEMPLATE_CLICKTOADDFIRSTSLIDE");
    }
    
    /** Paints the view; the picked shapes are ignored. */
    public void paint(Graphics g, Shape[] pickedShapes, boolean b) {
        // The picked shapes have no effect; only the flag is passed on.
        paint(g, b);
    }
    
    /** @see com.tf.showviewer.slideview.SlideViewBase#paint(java.awt.Graphics, boolean) */
    public void paint(Graphics g, boolean paintDrawingOnly) {
        // Nothing is drawn while there is no size to lay out against.
        if (getSize() == null) {
            return;
        }
        
        Dimension size = getDocumentView().scaleSize(getSize());
            
        g.setColor(Color.white);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setStroke(hintStroke);
        // The dashed border is drawn one pixel outside the slide area on every side.
        g2d.drawRect(-1, -1, size.width + 1, size.height + 1);
        
        // draw the the text in the middle of the rectangle.
        if (showHint) {
            g.setColor(Color.lightGray.brighter());
            // Font size is 40 percent of the content bounds, larger than the 30 percent used by
            // the placeholder slide.
            g.setFont(new Font("Dialog", Font.PLAIN, 40 * getDocumentView().getZoom() / 100));
            // The text is centred horizontally on its measured width, and its baseline is placed
            // at half the height.
            g.drawString(getHintText(), (size.width / 2)
                    - g.getFontMetrics().stringWidth(getHintText()) / 2,
                    (size.height / 2));
        }
    }
}
