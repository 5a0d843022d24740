/*
 * Declares what a GlyphView hands off for measuring, painting and mapping between model offsets
 * and view shapes, and adds one shared caret-navigation step. getPainter returns this same painter
 * for partial views unless a subclass overrides it. getNextVisualPositionFrom steps one offset
 * east or west inside the view, and returns -1 to let the neighbouring view take over. For north
 * or south it uses the caret's magic position when the host is a LineContext.
 */
package com.tf.showviewer.text.view;

import com.tf.showviewer.text.LineContext;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;

import javax.swing.SwingConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Position.Bias;
import javax.swing.text.TabExpander;

/**
 * Measures and paints the glyphs of a GlyphView and computes positions
 * within it.
 */
public abstract class GlyphPainter {

    public GlyphPainter() {
    }

    /**
     * Determine the span the glyphs given a start location (for tab
     * expansion).
     */
    public abstract float getSpan(GlyphView f, int p0, int p1,
             final TabExpander e, float x);

    public abstract float getHeight(GlyphView f);

    public abstract float getAscent(GlyphView f);

    public abstract float getDescent(GlyphView f);

    public abstract float measureChars(char text[]);

    /**
     * Paint the glyphs representing the given range.
     */
    public abstract void paint(GlyphView f, Graphics g, Shape a, int p0, int p1);

    /**
     * Determine the location inside of the Shape used to represent
     * the given position.
     */
    public abstract
    Shape modelToView(GlyphView f, int p, Bias b, Shape a)
              throws BadLocationException;

    public abstract int viewToModel(GlyphView f, float p0, float p1, Shape a, Bias[] biasRet);
    
    public abstract int getBoundedPosition(final GlyphView f, int startPos, float pos, float len);

    public abstract int getNextBreak(GlyphView f, int startPos, float pos, float len);

    /**
     * Return a GlyphPainter for use with a partial view.
     */
    public GlyphPainter getPainter(GlyphView f, int p0, int p1) {
        return this;
    }
    
    
    /**
     * A pos of -1 means the caret is entering this view from outside. A result of -1 tells the
     * caller to try the next view, and bias[0] is written only on the other returns.
     */
    public int getNextVisualPositionFrom(GlyphView v, int pos, Bias dir, Shape a, int direction, Bias[] bias)
    	    throws BadLocationException {
            int startOffset = v.getStartOffset();
            int endOffset = v.getEndOffset();
            
            switch (direction) {
    	    case SwingConstants.EAST:
    		// A view starting at the document length can only be entered, landing on startOffset;
    		// any move within it returns -1.
    		if(startOffset == v.getDocument().getLength()){
    		    if(pos == -1){
        			bias[0] = Bias.Forward;
        			return startOffset;
    		    }
    		    return -1;
    		}
    		if(pos == -1){
			bias[0] = Bias.Forward;
			return startOffset;
		    } else if (pos == endOffset) {
			return -1;
		    } else if (++pos == endOffset) {
			return -1;
		    }
			bias[0] = Bias.Forward;
			return pos;
    	    case SwingConstants.WEST:
    		if(startOffset == v.getDocument().getLength()){
    		    if(pos == -1){
    			bias[0] = Bias.Forward;
    			return startOffset;
    		    }
    		    return -1;
		}	    
        	if(pos == -1){
        	    bias[0] = Bias.Forward;
        	    // Entering from the east lands before the last character, endOffset - 1.
        	    return endOffset - 1;
		} else if (pos == startOffset) {
			return -1;
		}
			bias[0] = Bias.Forward;
            return --pos;
    
    	    case SwingConstants.NORTH:       
    	    case SwingConstants.SOUTH:
    		// Vertical moves only enter a view and never move within it.
    		if (pos != -1){
    		    return -1;
    		}
    		Container container = v.getContainer();
    		if (container instanceof LineContext) {
    		    Caret editor = ((LineContext) container).getCaret();
    		    Point location = null;
    		    if (editor != null) {
    			location = editor.getMagicCaretPosition();
    		    }
    		    if (location == null) {
    			bias[0] = Bias.Forward;
    			return startOffset;
    		    }
    		    // Maps the caret's remembered x back into this view, so a vertical move keeps its
    		    // column.
    		    return v.viewToModel(location.x, 0, a, bias);
    		}
     		// pos is -1 here, so a host other than a LineContext yields -1.
     		return pos;
    
    	    default:
    		throw new IllegalArgumentException("Bad direction: " + direction);
    	    }
        }
}
