package com.tf.showviewer.text.outlinetext;


import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Position.Bias;
import javax.swing.text.TabExpander;
import com.tf.showviewer.text.LineContext;
import com.tf.showviewer.text.view.GlyphView;
import com.tf.showviewer.text.view.c;

/**
 * TextMeasurer represents how the textstyle measured and rasterized.
 */
public abstract class TextMeasurer extends c {

    /**
     * Width of the text from p0 to p1 when it starts at x2; x2 matters because tab stops from the
     * ruler depend on position.
     */
    public abstract float getSpan(GlyphView fview, int p0, int p1,
            TabExpander ruler, float x2);

    public abstract float getHeight(GlyphView fview);

    public abstract float getAscent(GlyphView fview);

    public abstract float getDescent(GlyphView fview);

    public abstract float measureChars(char[] text);

    /**
     * Obtain the baseline ratio of the fragment.
     */
    public abstract float getBaselineRatio(GlyphView fview);

    /**
     * Paints a (complete) fview.
     * 
     * @param fview
     *            The view protocol implementing this measuring and rasterizing.
     * @param g
     *            The Graphics object used to paint.
     * @param a
     *            The Shape alloated for the whole view.
     * @param p0
     *            The model offset to start from.
     * @param p1
     *            The model offset to end on
     */
    public abstract void paint(GlyphView fview, Graphics g, Shape a,
            int p0, int p1);

    /**
     * Map the position specified in the model to a screen coordinate.
     * 
     * @param fview
     *            The view protocol implementing this measuring and rasterizing.
     * @param p0
     *            The model offset request.
     * @param direction
     *            The bias request
     * @param a
     *            The area allocated to the view upon whih the offset is to be
     *            probed.
     * 
     * @return The rectangle upon success, otherwise BadLocationException.
     */
    public abstract Shape modelToView(GlyphView fview, int p0,
            Bias direction, Shape a) throws BadLocationException;

    /**
     * Map the position specified in the view to a model coordinate.
     * 
     * @param fview
     *            The view protocol implementing this measuring and rasterizing.
     * @param x
     *            The x coordinate position in the view.
     * @param y
     *            The y coordinate position in the view.
     * @param a
     *            The area allocated to the view upon whih the offset is to be
     *            probed.
     * @param rawbias
     *            The bias request
     * 
     * @return The offset for the given span.
     */
    public abstract int viewToModel(GlyphView fview, float x,
            float y, Shape a, Bias[] rawbias);

    /**
     * Finds the break offset in forward direction within the given width.
     * 
     * @param fview
     *            the fragment view measured and painted.
     * @param startOffset
     *            the beginning point which we start finding in the
     *            document.
     * @param lineWidth
     *            the starting x coordinate.
     * @param lineRequirement
     *            the available width.
     */
    public abstract int getBoundedPosition(GlyphView fview,
            int startOffset, float lineWidth, float lineRequirement);

    /**
     * Finds the break offset in backward direction within the given width.
     * 
     * @param fview
     *            the fragment view measured and painted.
     * @param startOffset
     *            the beginning point which we start finding in the
     *            document.
     * @param lineWidth
     *            the starting x coordinate.
     * @param lineRequirement
     *            the available width.
     */
    public abstract int getNextBreak(GlyphView fview,
            int startOffset, float lineWidth, float lineRequirement);

    /**
     * Returns a measurer for the given range; this implementation returns itself.
     * 
     * @param startOffset
     * @param endOffset
     * @return a measurer for the passed area
     */
    public TextMeasurer getPainter(GlyphView fview,
            int startOffset, int endOffset) {
        return this;
    }

    /**
     * Determines the next visual position from the given model location in the
     * given direction.
     * 
     * @param fview
     *            The view protocol implementing this measuring and rasterizing.
     * @param pos
     *            The base location in the model to start the search from.
     * @param a
     *            The allocated region to render into
     * @param selectionDirection
     *            The direction from the current position that can be thought of
     *            as the arrow keys typically found on a keyboard.
     * @param cp
     *            Receives the bias of the returned position.
     * @exception BadLocationException
     */
    public int getNextVisualPositionFrom(GlyphView fview, int pos,
            Bias b, Shape a, int selectionDirection,
            Bias[] cp) throws BadLocationException {
        // selectionDirection 3 moves forward and 7 moves backward; 1 and 5 move vertically. A
        // return of -1 tells the caller to leave this fragment.
        int startOffset = fview.getStartOffset();
        int endOffset = fview.getEndOffset();
        switch (selectionDirection) {
        case 3:
            // A fragment starting at the document length is the empty trailing one; it can only be
            // entered, never stepped through.
            if (startOffset == fview.getDocument().getLength()) {
                // pos -1 means the caret enters this fragment from outside, so it lands on the
                // near edge.
                if (pos == -1) {
                    cp[0] = Bias.Forward;
                    return startOffset;
                }
                return -1;
            } else if (pos == -1) {
                cp[0] = Bias.Forward;
                return startOffset;
            }
            if (pos == endOffset) {
                // Model location isn't contained in view.
                return -1;
            }
            // Stepping onto endOffset means the next position belongs to the following fragment.
            pos++;
            if (pos == endOffset) {
                // Not visible, need to jump.
                return -1;
            } else {
                cp[0] = Bias.Forward;
                return pos;
            }
        case 7:
            if (startOffset == fview.getDocument().getLength()) {
                if (pos == -1) {
                    cp[0] = Bias.Forward;
                    return startOffset;
                }
                return -1;
            } else if (pos == -1) {
                cp[0] = Bias.Forward;
                // Entering backward lands on the last character, endOffset - 1, not on endOffset.
                return (endOffset - 1);
            }
            if (pos == startOffset) {
                return -1;
            } else {
                cp[0] = Bias.Forward;
                return (pos - 1);
            }
        case 1:
        case 5:
            // Vertical moves are resolved only when entering the fragment; a position already
            // inside returns -1.
            if (pos != -1) {
                return -1;
            }
            Container container = fview.getContainer();
            if (container instanceof LineContext) {
                Caret caret = ((LineContext) container).getCaret();
                Point magicPoint = (caret != null) ? caret.getMagicCaretPosition() : null;
                if (magicPoint != null) {
                    // The caret's remembered x keeps the column steady across rows; y 0.0 picks
                    // the top line of the fragment.
                    pos = fview.viewToModel(magicPoint.x,
                            0.0f, a, cp);
                } else {
                    // Without a remembered x the caret goes to the fragment start.
                    cp[0] = Bias.Forward;
                    return startOffset;
                }
            }
            break;
        default:
            // Any direction other than 1, 3, 5 or 7 is rejected.
            throw new IllegalArgumentException("Bad direction: " + selectionDirection);
        }

        return pos;
    }

}
