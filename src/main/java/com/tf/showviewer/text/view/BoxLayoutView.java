package com.tf.showviewer.text.view;

import com.tf.showviewer.text.TabExpander;
import com.tf.showviewer.text.TextAttributes;
import com.tf.showviewer.text.LineContext;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SizeRequirements;
import javax.swing.text.StyleConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.Position.Bias;

/**
 * Lays out children end to end along one axis (the major axis) and sizes and aligns them across
 * the other (the cross axis). Requirements and layouts are cached separately for each axis, each
 * with its own validity flag.
 */
public class BoxLayoutView extends BidiView {

    /**
     * Constructs a box view for the given element.
     *
     * @param elem the element this view is responsible for
     * @param axis 0 for the x axis or 1 for the y axis
     */
    public BoxLayoutView(Element elem, int axis) {
        super(elem);
        this.axis = axis;

        // Start with empty offset/span caches; they grow as children are added.
        axisOffsets = new int[0];
        axisSpans = new int[0];
        axisRequestsValid = false;
        axisLayoutValid = false;
        crossOffsets = new int[0];
        crossSpans = new int[0];
        crossRequestsValid = false;
        crossLayoutValid = false;
    }

    /**
     * Fetches the axis along which the child views are laid out.
     *
     * @return the axis
     */
    public int getAxis() {
        return axis;
    }

    /**
     * Sets the axis along which the child views are laid out.
     *
     * @param axis the axis
     */
    public void setAxis(int axis) {
        boolean axisChanged = (axis != this.axis);
        this.axis = axis;
        if (axisChanged) {
            // Switching axes swaps the roles of the cached major and cross data, so both
            // directions are reported as changed.
            preferenceChanged(null, true, true);
        }
    }

    /**
     * Invalidates the current layout of the box along
     * the given axis.  This will cause a new layout to
     * be calculated the next time the layout is checked.
     *
     * @param axis the axis
     */
    public void invalidateLayout(int axis) {
        if (axis == this.axis) {
            axisLayoutValid = false;
        } else {
            crossLayoutValid = false;
        }
    }

    /**
     * Determines whether the layout of the children is valid along
     * the given axis.
     *
     * @param axis the axis
     * @return true if the layout is valid, otherwise false
     */
    protected boolean isLayoutValid(int axis) {
        if (axis == this.axis) {
            return axisLayoutValid;
        } else {
            return crossLayoutValid;
        }
    }

    /**
     * Paints a child.
     *
     * @param g the graphics context
     * @param alloc the allocation for the child view
     * @param index the index of the child
     */
    protected void paintChild(Graphics g, Rectangle alloc, int index) {
        BaseView v = getView(index);
        v.paint(g, alloc);
    }

    /**
     * Replaces the child views and updates the cached offsets and spans
     * of the children.
     *
     * @param offset the starting index into the child views
     * @param length the length passed on to the superclass
     * @param views the child views to insert
     */
    @Override
    public void replace(int offset, int length, BaseView[] views) {
        // super.replace must run first, because shiftArray sizes the new arrays from getViewCount.
        // Every cached requirement and layout is then dropped.
        super.replace(offset, length, views);
        int n = (views != null) ? views.length : 0;
        axisOffsets = shiftArray(axisOffsets, offset, n);
        axisSpans = shiftArray(axisSpans, offset, n);
        axisRequestsValid = false;
        axisLayoutValid = false;
        crossOffsets = shiftArray(crossOffsets, offset, n);
        crossSpans = shiftArray(crossSpans, offset, n);
        crossRequestsValid = false;
        crossLayoutValid = false;
    }

    // shift an array from offset ... offset + length to offset + length .. end
    int[] shiftArray(int[] array, int offset, int length) {
        // The result always has one slot per current child. Example: three old entries a0 a1 a2,
        // two views inserted at offset 1, five children now. The result is a0, 0, 0, a1, a2, with
        // the new slots left at zero until the next layout.
        int end = getViewCount();
        int[] result = new int[end];
        System.arraycopy(array, 0, result, 0, offset);
        System.arraycopy(array, offset, result, offset + length,
                                             end - (length + offset));
        return result;
    }

    /**
     * Updates the view after a model change and repaints the part of the
     * box behind the changed child if the axis layout became invalid.
     *
     * @param oldDoc the first event argument
     * @param e change information from the model
     * @param shape the current allocation of the view
     * @param f factory to use to rebuild if the view has children
     */
    @Override
    public void update(DocumentEvent.ElementChange oldDoc, DocumentEvent e, Shape shape,
            ViewFactory f) {
        // Validity is captured before the update so that a repaint happens only when this update
        // invalidated a previously valid layout.
        boolean prevALV = isLayoutValid(axis);
        super.update(oldDoc, e, shape, f);
        if (prevALV && !isLayoutValid(axis)) {
            // axis layout may have shifted, repaint the region
            Component c = getContainer();
            if (shape != null && c != null) {
                int offset = e.getOffset();
                int index = getViewIndex(offset);
                // The repaint region is narrowed to start at the changed child's offset, so
                // children before it are not repainted.
                Rectangle r = getInsideAllocation(shape);
                if (axis == 0) {
                    r.x += axisOffsets[index];
                    r.width -= axisOffsets[index];
                } else {
                    r.y += crossOffsets[index];
                    r.height -= crossOffsets[index];
                }
                c.repaint(r.x, r.y, r.width, r.height);
            }
        }
    }

    /**
     * width and height are mapped onto the major or cross axis depending on the box axis. Both the
     * request and the layout flags of the affected axis are cleared.
     */
    @Override
    public void preferenceChanged(BaseView child, boolean width, boolean height) {
        // invalidate the request along the changed axis
        boolean majorAxis;
        boolean minorAxis;
        if (axis == 0) {
            majorAxis = width;
            minorAxis = height;
        } else {
            majorAxis = height;
            minorAxis = width;
        }

        if (majorAxis) {
            axisRequestsValid = false;
            axisLayoutValid = false;
        }
        if (minorAxis) {
            crossRequestsValid = false;
            crossLayoutValid = false;
        }
        // pass the change on to the superclass
        super.preferenceChanged(child, width, height);
    }

    @Override
    public int getResizeWeight(int axis) {
        updateRequirements(axis);
        if (axis == this.axis) {
            if ((axisRequirements.preferred != axisRequirements.minimum) ||
                (axisRequirements.preferred != axisRequirements.maximum)) {
                return 1;
            }
        }
        else {
            if ((crossRequirements.preferred != crossRequirements.minimum) ||
                (crossRequirements.preferred != crossRequirements.maximum)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * The children are laid out again only when the span differs from the last one or the layout
     * was invalidated. Requirements are refreshed first, and the children are resized right after.
     */
    void setSpanOnAxis(int axis, float span) {
        if (axis == this.axis) {
            if(axisSpan != (int)span) {
                axisLayoutValid = false;
            }
            if (!axisLayoutValid) {
                // lay out the children again along this axis
                axisSpan = (int) span;
                updateRequirements(this.axis);
                layoutMajorAxis(axisSpan, axis, axisOffsets, axisSpans);
                axisLayoutValid = true;
                updateChildBounds();
            }
        } else {
            if ((int)span != crossSpan) {
                crossLayoutValid = false;
            }
            if (!crossLayoutValid) {
                crossSpan = (int) span;
                updateRequirements(axis);
                layoutMinorAxis(crossSpan, axis, crossOffsets, crossSpans);
                crossLayoutValid = true;
                updateChildBounds();
            }
        }
    }

    void updateChildBounds() {
        int n = getViewCount();
        if (axis == 0) {
            for (int i = 0; i < n; i++) {
                // Major spans become the width when the axis is 0 and the height otherwise. Both
                // span arrays must hold getViewCount entries, which replace keeps true.
                getView(i).setSize(axisSpans[i], crossSpans[i]);
            }
        } else {
            for (int i = 0; i < n; i++) {
                getView(i).setSize(crossSpans[i], axisSpans[i]);
            }
        }
    }

    float getSpanOnAxis(int axis) {
        if (axis == this.axis) {
            return axisSpan;
        } else {
            return crossSpan;
        }
    }

    @Override
    public void setSize(float width, float height) {
        // The insets here are always 0. Subclasses that override them get smaller spans.
        float x1 = width - getLeftInset() - getRightInset();
        float y1 = height - getTopInset() - getBottomInset();
        setSpans((int) x1, (int) y1);
    }
    
    /**
     * Performs layout for the major axis of the box.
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
    protected void layoutMajorAxis(int targetSpan, int axis, int[] offsets, 
                                   int[] spans) {
        // collect the preferred, minimum and maximum total spans
        long min = 0;
        long pref = 0;
        long max = 0;

        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            spans[i] = (int)v.getPreferredSpan(axis);
            pref += spans[i];
            min += v.getMinimumSpan(axis);
            max += v.getMaximumSpan(axis);
        }

        // Adjust the spans to the target size, the resulting
        // offsets will be the cumulative sum.
        long diff = targetSpan - pref;
        float normalizedDiff = 0;
        if (diff != 0) {
            float factor;
            if (diff > 0) {
                float flex = max - pref;
                factor = (flex == 0) ? 0 : ((float) diff) / ((float) flex);
            } else {
                // shrink
                float flex = pref - min;
                factor = (flex == 0) ? 0 : ((float) diff) / ((float) flex);
            }
            // The factor is clamped to [-1, 1], so a child never grows past its maximum or shrinks
            // below its minimum. Example: preferred spans 100 and 50, maxima 200 and 50, target
            // 200. Then diff = 50 and flex = 250 - 150 = 100, so the factor is 0.5. The first
            // child gets 100 + 0.5 * 100 = 150 and the second stays at 50, giving offsets 0 and
            // 150.
            normalizedDiff = Math.max(Math.min(factor, 1.0f), -1.0f);
        }
        int offset = 0;

        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            offsets[i] = offset;
            float factor = normalizedDiff;
            float flexibility = (normalizedDiff > 0) ?
                (int)v.getMaximumSpan(axis) - spans[i] :
                spans[i] - (int)v.getMinimumSpan(axis);
            float delta = flexibility * factor;
            // round the adjustment to the nearest whole value
			spans[i] += (int) ((delta < 0) ? (delta - 0.5f) : (delta + 0.5f));
            // The running offset is clamped so that huge spans saturate at Integer.MAX_VALUE
            // instead of wrapping to a negative value.
            offset = (int)Math.min((long) offset + (long) spans[i], Integer.MAX_VALUE);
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
    protected void layoutMinorAxis(int targetSpan, int axis, int[] offsets, 
                                   int[] spans) {
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            int min = (int)v.getMinimumSpan(axis);
            int max = (int)v.getMaximumSpan(axis);
            // Example: target 100, child maximum 40, alignment 0.5. The offset is (100 - 40) * 0.5
            // = 30 and the span is 40, which centres the child.
            if (max < targetSpan) {
                // can't make the child this wide, align it
                offsets[i] = (int)((targetSpan - max) * v.getAlignment(axis));
                spans[i] = max;
            } else {
                // make it the target width, or as small as it can get.
                offsets[i] = 0;
                spans[i] = Math.max(min, targetSpan);
            }
        }
    }

    /**
     * Fetches the major axis requirements of the box as the sums
     * of the children's spans.
     *
     * @param axis the axis being studied
     * @param r  the resulting request, which if not null is
     * modified and returned. Otherwise a new instance is created.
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

        // The major-axis alignment is always the centre.
        r.alignment = 0.5f;

        r.minimum = (int) min;
        r.preferred = (int) pref;
        r.maximum = (int) max;

        return r;
    }

    /**
     * Fetches the minor axis requirements of the box as the largest
     * of the children's spans.
     *
     * @param axis the axis being studied
     * @param r  the resulting request, which if not null should be
     * modified and returned. Otherwise a new instance is created.
     */
    protected SizeRequirements getMaxRequirements(int axis, SizeRequirements r) {
       int min = 0;
       long pref = 0;
       // max starts at Integer.MAX_VALUE, so the cross maximum always ends up as
       // Integer.MAX_VALUE.
       int max = Integer.MAX_VALUE;

        int count = getViewCount();
        for (int i = 0; i < count; i++) {
            BaseView v = getView(i);
            min = Math.max((int) v.getMinimumSpan(axis), min);
            pref = Math.max((int) v.getPreferredSpan(axis), pref);
            max = Math.max((int) v.getMaximumSpan(axis), max);
        }

        if (r == null) {
            // alignment is set only on a newly created object. A reused one keeps whatever
            // alignment it already had.
            r = new SizeRequirements();
            r.alignment = 0.5f;    
        }
        r.preferred = (int) pref;
        r.minimum = (int) min;
        r.maximum = (int) max;

        return r;
    }

    /**
     * Updates/builds the requirement information along the
     * given axis.  The axis must be either 0 or 1.
     *
     * @param axis the axis
     */
    void updateRequirements(int axis) {
        // Only 0 and 1 are accepted. Any other axis throws before any cache is touched.
        if ((axis != 0) && (axis != 1)) {
            throw new IllegalArgumentException("Invalid axis: " + axis);
        }
        if (axis == this.axis) {
            // The major axis uses sums of the children's spans and the cross axis uses their
            // largest spans. Both stay cached until replace or preferenceChanged clears the flags.
            if (!axisRequestsValid) {
                axisRequirements = getTotalRequirements(axis, axisRequirements);
                axisRequestsValid = true;
            }
        } else {
            if (!crossRequestsValid) {
                crossRequirements = getMaxRequirements(axis, crossRequirements);
                crossRequestsValid = true;
            }
        }
    }

    /**
     * Lays out the children so that their alignment points line up
     * with the alignment point of this view.
     *
     * @param targetSpan total span to use in doing the layout
     * @param axis the axis being laid out
     * @param offsets the resulting offsets of the children
     * @param spans the resulting spans of the children
     */
    protected void layoutAlignedAxis(int targetSpan, int axis, 
                                     int[] offsets, int[] spans)
    {
        // Calculate the alignment point.
        //
        int offsetTop = (int)(targetSpan * getAlignment(axis));
        int offsetBottom = targetSpan - offsetTop;

        // Calculate offset and span
        //
        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);
            float a = v.getAlignment(axis);

            int span;
            if (v.getResizeWeight(axis) > 0) {
                int minSpan = (int)v.getMinimumSpan(axis);
                int maxSpan = (int)v.getMaximumSpan(axis);

                // Shrink if possible, otherwise grow.
                //
                if (a == 0.0f) {
                    span = Math.max(Math.min(maxSpan, offsetBottom), minSpan);
                } else if (a == 1.0f) {
                    span = Math.max(Math.min(maxSpan, offsetTop), minSpan);
                } else {
                    // Example: with alignment 0.25, t = min(50 / 0.25, 50 / 0.75) = min(200, 66) =
                    // 66. The span becomes 66 and the offset 50 - 16 = 34. Alignments of 0 and 1
                    // are handled above so that nothing is divided by zero.
                    int t = Math.min((int) (offsetTop / a), 
                                     (int) (offsetBottom / (1.0f - a)));
                    span = Math.max(Math.min(maxSpan, t), minSpan);
                }
            }
            else {
                // Children that do not resize keep their preferred span, whatever the target is.
                span = (int)v.getPreferredSpan(axis);
            }

            offsets[i] = offsetTop - (int)(span * a);
            spans[i] = span;
        }
    }

    /**
     * Fetches the size requirements for an aligned layout axis.
     *
     * <p>Non-resizable children contribute their preferred span to the
     * minimum and maximum spans.
     * 
     * @param axis The axis being laid out.
     * @param r The requirements object being filled in.
     */
    protected SizeRequirements getAlignedRequirements(int axis, 
                     SizeRequirements    r)
    {
        SizeRequirements top = new SizeRequirements();
        SizeRequirements bottom = new SizeRequirements();

        if (r == null) {
            r = new SizeRequirements();
        }

        r.alignment = 0.5f;

        int n = getViewCount();
        for (int i = 0; i < n; i++) {
            BaseView v = getView(i);

            float a = v.getAlignment(axis);
            int prefSpan = (int) v.getPreferredSpan(axis);

            // Split the span at the alignment point.
            int top2 = (int) (prefSpan * a);
            int bottom2 = prefSpan - top2;

            // Example: child A has preferred 40 and alignment 0.5, which splits into 20 above and
            // 20 below. Child B has preferred 30 and alignment 1.0, which gives 30 above and 0
            // below. The totals are 30 and 20, so the preferred span is 50 and the alignment 0.6.
            top.preferred = Math.max(top2, top.preferred);
            bottom.preferred = Math.max(bottom2, bottom.preferred);

            // For resizeable direction only...
            if (v.getResizeWeight(axis) > 0) {
                int minSpan = (int) v.getMinimumSpan(axis);
                int top3 = (int) (minSpan * a);
                int bottom3 = minSpan - top3;
                top.minimum = Math.max(top3, top.minimum);
                bottom.minimum = Math.max(bottom3, bottom.minimum);

                int maxSpan = (int) v.getMaximumSpan(axis);
                int top4 = (int) (maxSpan * a);
                int bottom4 = maxSpan - top4;
                top.maximum = Math.max(top4, top.maximum);
                bottom.maximum = Math.max(bottom4, bottom.maximum);
            }
            else {
                // In case we are not resizeable use preferred span for
                // maximum and minimum spans.
                //
                top.minimum = Math.max(top2, top.minimum);
                bottom.minimum = Math.max(bottom2, bottom.minimum);
                top.maximum = Math.max(top2, top.maximum);
                bottom.maximum = Math.max(bottom2, bottom.maximum);
            }
        }
        long preferred = (long) top.preferred + (long) bottom.preferred;
        // Summed in long and clamped, so two large halves cannot overflow into a negative
        // preferred span.
        r.preferred = (int) Math.min(preferred, Integer.MAX_VALUE);
        
        //If there is no preferred span, alignment is irrelevant.
        if(0 < r.preferred){
            r.alignment = (float) top.preferred / r.preferred;
        }
        
        // The ends 0 and 1 take one side directly, because the general formula below divides by
        // the alignment and by 1 - alignment.
        if (r.alignment == 0.0f) {
            r.minimum = bottom.minimum;
            r.maximum = bottom.maximum;
        }      
        else if (r.alignment == 1.0f) {
            r.minimum = top.minimum;
            r.maximum = top.maximum;
        }      
        else {
            r.minimum = Math.max((int) (top.minimum / r.alignment),
                                 (int) (bottom.minimum / (1.0f - r.alignment)));
            r.maximum = Math.min((int) (top.maximum / r.alignment),
                                 (int) (bottom.maximum / (1.0f - r.alignment)));
        }

        return r;
    }

    protected int getOffsetArrayValue(int axis, int n) {
        return (axis == this.axis ? axisOffsets : crossOffsets)[n];
    }

    protected int getSpanArrayValue(int axis, int n) {
        return (axis == this.axis ? axisSpans : crossSpans)[n];
    }
    
    /* the axis along which the children are laid out */
    int axis;

    /**
	 * Bounding box for painting.
	 */
	Rectangle scratchRect = new Rectangle();

    // some boolean indicators
	/** The indicator for main axis span request. */
    boolean axisRequestsValid;
    /** The indicator for sub axis span request. */
	boolean crossRequestsValid;
    /** The indicator for main axis layout. */
	boolean axisLayoutValid;
    /** The indicator for sub axis layout. */
	boolean crossLayoutValid;

    /**
     * The requirements for the main axis. In other words, the preferred span is
     * the preferred total span.
     */
    SizeRequirements axisRequirements;

    /**
     * The requirements for the sub axis. In other words, the preferred span is
     * the preferred max span, not the total span.
     */
    SizeRequirements crossRequirements;

    /**
     * The span laid out along the main axis.
     */
    int axisSpan;

    /**
     * The span laid out along the sub axis.
     */
    int crossSpan;

    /**
     * Parallel per-child arrays. replace keeps their length equal to getViewCount.
     */
    int[] axisOffsets;
    int[] axisSpans;
    int[] crossOffsets;
    int[] crossSpans;
    
    /**
     * @return the left inset.
     */
    @Override
    protected short getLeftInset() {
        return 0;
    }
    
    /**
     * @return the right inset.
     */
    @Override
    protected short getRightInset() {
        return 0;
    }
    
    /**
     * @return the top inset.
     */
    @Override
    protected short getTopInset() {
        return 0;
    }
    
    /**
     * @return the bottom inset.
     */
    @Override
    protected short getBottomInset() {
        return 0;
    }

    /**
     * Paints the view.
     *
     * @param g the graphics context.
     * @param allocation the allocated region.
     */
    @Override
    public void paint(Graphics g, Shape allocation) {
        Rectangle alloc = (allocation instanceof Rectangle) ? (Rectangle) allocation
                                                            : allocation.getBounds();
        // With no clip set on g, Graphics.getClipBounds returns the allocation's bounds, so they
        // act as the clip.
        Rectangle clip = g.getClipBounds(allocation.getBounds());
        if (clip == null) {
            return;
        }
        // Child offsets and spans are scaled through the tab expander, so without one nothing is
        // painted.
        TabExpander tab = getTabExpander();
        if (tab == null) {
            return;
        }
        int start = getStartOffset();
        int end = getEndOffset();
        // When the view is non-empty and ends where the container's text ends, every child is
        // painted whether or not it meets the clip.
        boolean painted = false;
        if (start !=  end) {
            Container c = getContainer();
            if(c instanceof LineContext){
                int shapeEnd = ((LineContext)c).getEndOffset();
                if(shapeEnd == end){
                    painted = true;
                }
            }
        }
        int count = getViewCount();
        for (int i = 0; i < count; i++) {
            // paint the view
            scratchRect.x = alloc.x + getChildOffset(0, i);
            scratchRect.y = alloc.y + getChildOffset(1, i)
                + tab.scale(getTopInset());
            scratchRect.width = getChildSpan(0, i);
             // Rectangle.intersects is false for a zero-width rectangle, which is why the minimum
             // of one pixel is needed.
             if (scratchRect.width == 0) {// a zero-width child still gets one pixel
                scratchRect.width = 1;
            }
            scratchRect.height = getChildSpan(1, i);
            if (scratchRect.intersects(clip) || painted) {
                // For tabbed text, the origin x is set in unscaled units before each child is
                // painted. Bulleted paragraphs subtract the larger indent, which is never less
                // than the minimum indent. Non-left alignment uses the start indent for the first
                // child and the end indent for the rest.
                if(this instanceof ParagraphView){
                	ParagraphView ttv = (ParagraphView)this;
                    if ((TextAttributes.isBulletOn(getElement().getAttributes()))) {
                        int indent = Math.max(ttv.getStartIndent(),ttv.getEndIndent());
                        if (indent < ttv.getMinimumIndent()) {
                        	indent = (int)ttv.getMinimumIndent();
                        }
                        if(ttv.getStartIndent() > ttv.getEndIndent()){
                        	ttv.setOriginX(tab.unscale(scratchRect.x) - indent);
                        }else if(ttv.getStartIndent() < ttv.getEndIndent()){
                        	ttv.setOriginX(tab.unscale(scratchRect.x) - indent);
                        }else{
                        	ttv.setOriginX(tab.unscale(scratchRect.x) - ttv.getEndIndent() - (int)ttv.getMinimumIndent());
                        }
                	}else if(ttv.getAlignment() != StyleConstants.ALIGN_LEFT){
                        if(i == 0){
                            	ttv.setOriginX(tab.unscale(scratchRect.x) - ttv.getStartIndent());
                        }
                    else{
                            	ttv.setOriginX(tab.unscale(scratchRect.x) - ttv.getEndIndent());
                        }
                	}else{
                		// Left-aligned text takes the box's own unscaled x as the origin, not the
                		// child's.
                		ttv.setOriginX(tab.unscale(alloc.x));
                	}
                }                    
                paintChild(g, scratchRect, i);
            }
        }
    }
    
    /**
     * Gets the scaled offset of the given child view.
     * 
     * @param axis targeted axis.
     * @param index index of the child whose offset needs to be retrieved.
     * 
     * @return the offset of the given child view (on the display axis).
     */
    protected int getChildOffset(int axis, int index) {
        // Falls back to the raw unscaled offset when there is no tab expander.
        int offset = getOffsetArrayValue(axis, index);
        // scale
        TabExpander scaler = getTabExpander();
        if(scaler != null) {
            offset = scaler.scale(offset);
        }
        
        return offset;
    }
    
    /**
     * Gets the scaled span of the given child view.
     * 
     * @param axis targeted axis.
     * @param index index of the child whose span needs to be retrieved.
     * 
     * @return the span of the given child view (on the display axis).
     */
    protected int getChildSpan(int axis, int index) {
        int span = getSpanArrayValue(axis, index);
        
        // scale
        TabExpander scaler = getTabExpander();
        if(scaler != null) {
            span = scaler.scale(span);
        }
        
        return span;
    }

    // begin HIT TEST

    /**
     * Fetches the allocation for the given child view. While the layout
     * is not settled, an empty allocation is returned as null.
     *
     * @param index the index of the child
     * @param a  the parents allocation, which can be null if none is
     *  currently available.
     * @return the allocation to the child
     */
    @Override
    public Shape getChildAllocation(int index, Shape a) {
        if (a != null) { 
            Shape ra = super.getChildAllocation(index, a);
            // A 0 by 0 allocation while either axis is unsettled is a leftover from an earlier
            // layout, so null is returned in place of it.
            if (ra != null && !isLayoutSettled()) {
                Rectangle r = (ra instanceof Rectangle) ? (Rectangle)ra
                                                        : ra.getBounds();
                
                if (r.width == 0 && r.height == 0) {
                    return null;
                }
            }
            
            return ra;
        } else {
            return null;
        }
    }

    @Override
    public Shape modelToView(int pos, Shape a, Bias type) throws BadLocationException {
        return super.modelToView(pos, a, type);
    }

    @Override
    public int viewToModel(float x, float y, Shape a, Bias[] typeReturn) {
        return super.viewToModel(x, y, a, typeReturn);
    }

    @Override
    public float getAlignment(int axis) {
        updateRequirements(axis);
        if (axis == this.axis) {
            return axisRequirements.alignment;
        }
        return crossRequirements.alignment;
    }

    @Override
    public float getPreferredSpan(int axis) {
        updateRequirements(axis);
        float margin = (axis == 0)
                ? (float) (getLeftInset() + getRightInset())
                : getTopInset() + getBottomInset();
        if (axis == this.axis) {
            return axisRequirements.preferred + margin;
        }
        return crossRequirements.preferred + margin;
    }

    @Override
    public float getPreferredSpan(int axis, int constraint) {
        // The constraint is ignored.
        return getPreferredSpan(axis);
    }

    @Override
    public float getMinimumSpan(int axis) {
        updateRequirements(axis);
        float margin = (axis == 0)
                ? (float) (getLeftInset() + getRightInset())
                : getTopInset() + getBottomInset();
        if (axis == this.axis) {
            return axisRequirements.minimum + margin;
        }
        return crossRequirements.minimum + margin;
    }

    @Override
    public float getMaximumSpan(int axis) {
        updateRequirements(axis);
        float margin = (axis == 0)
                ? (float) (getLeftInset() + getRightInset())
                : getTopInset() + getBottomInset();
        if (axis == this.axis) {
            return axisRequirements.maximum + margin;
        }
        return crossRequirements.maximum + margin;
    }

    /**
     * True if layout is settled along both axes and hence it is ok to
     * return an allocation.
     * 
     * @return true if this is ok to return an allocation.
     */
    protected boolean isLayoutSettled() {
        // Both axes must be valid, because a child allocation combines the major and cross arrays.
        return (axisLayoutValid && crossLayoutValid);
    }

    // end HIT TEST

    @Override
    protected boolean isBefore(int x, int y, Rectangle alloc) {
        // Only the major axis is tested, and the cross coordinate is ignored.
        return (axis == 0) ? (x < alloc.x) : (y < alloc.y);
    }
    
    @Override
    protected boolean isAfter(int x, int y, Rectangle alloc) {
        return (axis == 0) ? (x > alloc.x + alloc.width)
            : (y > alloc.y + alloc.height);
    }
  
    @Override
    protected BaseView getViewAtPoint(int x, int y, Rectangle alloc) {
        // Compares against raw, unscaled major offsets, so x and y must be in the same units as
        // the layout. There must be at least one child, since axisOffsets[0] is read.
        int n = getViewCount();
        if (axis == 0) {
            if (x < alloc.x + axisOffsets[0]) {
                allocateChild(0, alloc);
                return getView(0);
            }
            
            for (int i = 0; i < n; i++) {
                // This cannot match at i = 0 because of the check above, so i - 1 is never
                // negative. A point beyond the last offset falls through to the last child.
                if(x < alloc.x + axisOffsets[i]){
                    allocateChild(i-1, alloc);
                    return getView(i-1);
                }
            }
            
            allocateChild(n - 1, alloc);
            return getView(n - 1);
        } else {
            if (y < alloc.y + axisOffsets[0]) {
                allocateChild(0, alloc);
                return getView(0);
            }
            for (int i = 0; i < n; i++) {
                if(y < alloc.y + axisOffsets[i]){ 
                    allocateChild(i-1, alloc);
                    return getView(i-1);
                }
            }
            allocateChild(n - 1, alloc);
            return getView(n - 1);
        }
    }

    @Override
    protected void allocateChild(int index, Rectangle alloc) {
        // Changes alloc in place to the child's unscaled bounds.
        alloc.x += getOffsetArrayValue(0, index);
        alloc.y += getOffsetArrayValue(1, index);
        alloc.width = getSpanArrayValue(0, index);
        alloc.height = getSpanArrayValue(1, index);
    }

    protected void setSpans(int width, int height) {
    	// x is laid out before y. Each call resizes the children, so after the first call they get
    	// the new width with the old height.
    	setSpanOnAxis(0, width);
    	setSpanOnAxis(1, height);
    }

    /**
     * Returns the span laid out along the x axis plus the difference
     * of the left and right insets.
     *
     * @return the laid-out width
     */
    public int getLaidOutWidth() {
        return ((axis == 0) ? axisSpan : crossSpan)
                   + (getLeftInset() - getRightInset());
    }

    /**
     * Returns the span laid out along the y axis plus the difference
     * of the top and bottom insets.
     *
     * @return the laid-out height
     */
    public int getLaidOutHeight() {
        return ((axis == 1) ? axisSpan : crossSpan)
                   + (getTopInset() - getBottomInset());
    }
    
    // begin BIDI
    
    /**
     * Check whether this view has a child (view or its child) model
     * that can be navigated into in the given direction.
     * 
     * @param pos the position to query with.
     * @param type the direction to look in.
     * 
     * @return the result.
     */
	@Override
	public boolean hasNavigableChild(int pos, Bias type){
        // Only vertical boxes pass the query down, and only to children that are BidiView
        // instances.
        if (axis == 1) {
            int vi;
            
            if (type == Bias.Backward) {
                // A backward move inspects the child holding the position before pos, clamped at
                // 0.
                vi = getViewIndex(Math.max(0, pos - 1));
            }
            else
            {
                vi = getViewIndex(pos);
            }
    
			if(vi != -1){
				BaseView view = getView(vi);
                if (view != null && view instanceof BidiView) {
                    return ((BidiView)view).hasNavigableChild(pos, type);
                }
            }
        }
        
        return false;
	}
    
    // end BIDI
}
