package com.tf.showviewer.text.view;

import com.tf.showviewer.ShowDebug;
import com.tf.showviewer.text.DocumentModel;
import com.tf.showviewer.text.ScaleUtil;
import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextAttributes;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import javax.swing.SizeRequirements;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;

/**
 * A box whose insets come from the document's page layout and which paints text with
 * anti-aliasing.
 */
public class AntialiasedBoxView extends BoxLayoutView {
    
    /**
     * Constructs a box view for the given element.
     *
     * @param elem the element this view is responsible for
     * @param axis 0 for the x axis or 1 for the y axis
     */
    public AntialiasedBoxView(Element elem, int axis) {
        super(elem, axis);
    }

    /**
     * @return the left inset.
     */
    @Override
    protected short getLeftInset() {

        // The document must be a DocumentModel, or the cast throws. The inset is narrowed to
        // short.
        return (short)getDocument().getSettings().getPageLayout().getInsets().left;
    }
    
    /**
     * @return the right inset.
     */
    @Override
    protected short getRightInset() {

        return (short)getDocument().getSettings().getPageLayout().getInsets().right;
    }
    
    /**
     * @return the top inset.
     */
    @Override
    protected short getTopInset() {

        return (short)getDocument().getSettings().getPageLayout().getInsets().top;
    }
    
    /**
     * @return the bottom inset.
     */
    @Override
    protected short getBottomInset() {

        return (short)getDocument().getSettings().getPageLayout().getInsets().bottom;
    }

    @Override
    public void setSize(float width, float height) {
        // Inset reads and layout run while holding ScaleUtil.sharedMarker. This serializes them
        // with other code that locks the same object.
        synchronized (ScaleUtil.lock) {
            float x1 = width - getLeftInset() - getRightInset();
            float y1 = height - getTopInset() - getBottomInset();
            setSpans((int) x1, (int) y1);
        }
    }

    /**
     * Paints the view with text anti-aliasing turned on.
     *
     * @param g the graphics context.
     * @param allocation the allocated region.
     */
    @Override
    public void paint(Graphics g, Shape allocation) {
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

        Rectangle alloc = (allocation instanceof Rectangle) ? (Rectangle) allocation
                                                            : allocation.getBounds();
        Rectangle clip = g.getClipBounds(allocation.getBounds());
        if (clip == null) {
            return;
        }
        TabExpander tab = getTabExpander();
        if (tab == null) {
            return;
        }
        
        int axisStart =
            alloc.x + tab.scale(getLeftInset());
        int crossStart =
            alloc.y + tab.scale(getTopInset());
            
        int n = getViewCount();
               
        for (int i = 0; i < n; i++) {
            // paint the view
            scratchRect.x = axisStart; // always the start within the inset
            scratchRect.y = crossStart + getChildOffset(1, i);
            scratchRect.width = getChildSpan(0, i);
            scratchRect.height = getChildSpan(1, i);
            // There is no one-pixel widening here, so a zero-width child fails intersects and is
            // not painted.
            if (scratchRect.intersects(clip)) {
                paintChild(g, scratchRect, i);
            }
        }
        
        if (ShowDebug.DEBUG_TEXT_RENDERING) {
            
            // Colour and font are restored so that the overlay does not affect later drawing.
            Color oldColor = g.getColor(); 
            Font oldFont = g.getFont();
            g.setColor(new Color(117, 132, 193, 160));
            g.setFont(new Font("Arial", Font.PLAIN, 12));
            g.drawString(getClass().getSimpleName(), alloc.x, alloc.y - 10);
            g.drawRect(alloc.x - 1, alloc.y - 1, alloc.width + 2, alloc.height + 2);
            g.setFont(oldFont);
            g.setColor(oldColor);
        }
    }

    /**
     * Performs layout for the minor axis of the box (i.e. the
     * axis orthogonal to the axis that it represents).  The results
     * of the layout should be placed in the given arrays which represent
     * the allocations to the children along the minor axis.
     *
     * @param targetSpan the total span given to the view, which
     *  should be used to lay out the children.
     * @param axis the axis being laid out.
     * @param offsets the offsets from the origin of the view for
     *  each of the child views.  This is a return value and is
     *  filled in by the implementation of this method.
     * @param spans the span of each child view.  This is a return
     *  value and is filled in by the implementation of this method.
     */
    @Override
    protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, int[] spans) {

        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            int min = (int)v.getMinimumSpan(axis);
            int max = (int)v.getMaximumSpan(axis);
            
            if (max < targetSpan) {
                // can't make the child this wide, align it
                offsets[i] = (int)((targetSpan - max) * v.getAlignment(axis));
                spans[i] = max;
            } else {
                // make it the target width, or as small as it can get.
                spans[i] = Math.max(min, targetSpan);
            }
        }
    }

    /**
     * Fetches the major axis requirements of the box as the sums
     * of the children's spans.
     *
     * @param axis the axis being studied
     * @param r  the resulting request
     */
    protected SizeRequirements getTotalRequirements(int axis, SizeRequirements r) {
    
        float min = 0;
        float pref = 0;
        float max = 0;
        int n = getViewCount();               
        
       
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            
            min += v.getMinimumSpan(axis);
            pref += v.getPreferredSpan(axis);
            max += v.getMaximumSpan(axis);
        }
        
        if (r == null) {
            r = new SizeRequirements();
        }
        
        r.alignment = 0.5f;
            
        r.minimum = (int) min;
        r.preferred = (int) pref;
        r.maximum = (int) max;
        
        return r;
       
    }

    /**
     * Fetches the minor axis requirements of the box as the largest
     * of the children's spans, resetting the state of tabbed text children.
     *
     * @param axis the axis being studied
     * @param r  the resulting request, which if not null should be
     * modified and returned. Otherwise a new instance is created.
     */
    protected SizeRequirements getMaxRequirements(int axis, SizeRequirements r) {
    	
       int min = 0;
       long pref = 0;
       // Starting at Integer.MAX_VALUE makes the maximum always Integer.MAX_VALUE.
       int max = Integer.MAX_VALUE;

       int n = getViewCount();               
       for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            // Tabbed text children are put back to state 0 before their spans are read.
            if (v instanceof ParagraphView){
                ((ParagraphView)v).setState(0);
            }
            
            min = Math.max((int) v.getMinimumSpan(axis), min);
            pref = Math.max((int) v.getPreferredSpan(axis), pref);
            max = Math.max((int) v.getMaximumSpan(axis), max);
            
        }
       
        if (r == null) {
            r = new SizeRequirements();
            r.alignment = 0.5f;    
        }
        r.preferred = (int) pref;
        r.minimum = (int) min;
        r.maximum = (int) max;

        return r;
    }

    @Override
    public float getPreferredSpan(int axis) {
        updateRequirements(axis);
        float margin = (axis == 0) 
        	  	? getLeftInset() + getRightInset()
                : getTopInset() + getBottomInset();
                
        // Only the cross axis gets the extra indent and bullet span. The major axis reports the
        // plain sum plus the insets.
        float span = (axis == this.axis) 
        		? axisRequirements.preferred + margin
        		  : crossRequirements.preferred + margin + getExtraSpan();
        		  
        return span;
    }
 
    /**
     * Computes the extra cross span needed for the largest indent,
     * plus the bullet width of bulleted children.
     */
    protected int getExtraSpan() {
        int extra = 0;
        for (int i=0; i<getViewCount(); i++) {
            BaseView v = getView(i);
            AttributeSet attr = v.getAttributes();
            
            int leftIndent = TextAttributes.getLeftIndent(attr);
            int firstLineIndent = TextAttributes.getFirstLineIndent(attr);
            int indent = leftIndent > firstLineIndent ? leftIndent : firstLineIndent;
            
            extra = indent > extra ? indent : extra;
            
            if (TextAttributes.isBulletOn(attr) && v instanceof MeasuredTextView) {
                // The bullet width is added on top of the largest indent so far, so it builds up
                // across bulleted children.
                extra += ((MeasuredTextView)v).getWidth();
            }
            
            // Stops at the first child whose preferred x span plus extra reaches the cross
            // preferred span.
            if (!(v.getPreferredSpan(0) + extra < crossRequirements.preferred)) {
                break;
            }
        }
        
        return extra;
    }
}
