package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.RelativeRect;
import com.tf.drawing.Shape2;
import com.tf.drawing.util.BoundsUtil;
import com.tf.showviewer.util.ShapeUtil;

import java.awt.geom.Rectangle2D;

/**
 * The geometry automatically adapts to changes of the size of the parent shape.
 * 
 */
public class RelativeBounds extends RectShapeStyle {
    /**
     * Relative bounds of the geometry.
     */
    protected RelativeRect bounds;

    /**
     * Constructs a RelativeBounds.
     */
    public RelativeBounds() {
        this(0, 0, 1, 1);
    }

    /**
     * Constructs a RelativeBounds.
     * @param x1 Top Left X of the area (relative)
     * @param y1 Top Left Y of the area (relative)
     * @param x2 Bottom Right X of the area (relative)
     * @param y2 Bottom Right Y of the area (relative)     
     */
    public RelativeBounds(double x1, double y1, double x2, double y2) {
        this(new RelativeRect(x1, y1, x2, y2));
    }

    /**
     * Constructs a RelativeBounds
     * @param bounds A relative bounds of the geometry.
     */
    public RelativeBounds(RelativeRect bounds) {
        this.bounds = bounds;
    }

    /**
     * Computes a bounds in absolute coordinate if the relative bounds are in 0..1 range,
     * otherwise computes the relative bounds.
     *
     * @param container A shape container which gives 0..1 coordinate.
     */
    public void applyBounds(Shape2 container) {
        if (isInUnitRange()) {
            applyAbsoluteBounds(container);
        } else {
            applyRelativeBounds(container);
        }
    }

    /**
     * Computes a bounds in absolute coordinate.
     *
     * @param container A shape container which gives 0..1 coordinate.
     */
    public void applyAbsoluteBounds(Shape2 container) {
        Rectangle2D bounds = ShapeUtil.getShapeBounds(container);
        setAbsoluteBounds(bounds);
    }

    /**
     * Computes a bounds in absolute coordinate.
     *
     * @param bounds A bounds.
     */
    protected void setAbsoluteBounds(Rectangle2D bounds) {
        // set bounds
        rect = this.bounds.toAbsolute(bounds);
    }

    /**
     * Computes a bounds in relative coordinate.
     *
     * @param container A shape container which gives 0..1 coordinate.
     */
    public void applyRelativeBounds(Shape2 container) {
        Rectangle2D bounds = ShapeUtil.getShapeBounds(container);
        setRelativeBounds(bounds);
    }

    /**
     * Computes a bounds in relative coordinate.
     *
     * @param bounds A bounds.
     */
    protected void setRelativeBounds(Rectangle2D bounds) {
        // Fractions taken from rect relative to bounds, for example a rect at x 50 in a 200-wide
        // area starting at 0 gives left 0.25.
        this.bounds = BoundsUtil.toRelative(bounds, rect);
    }

    /**
     * @return True if we only deal with a unit range.
     */
    protected boolean isInUnitRange() {
        return isWithinUnit(bounds.getLeft()) && isWithinUnit(bounds.getTop()) &&
                isWithinUnit(bounds.getRight()) && isWithinUnit(bounds.getBottom());
    }

    /**
     * @return True if the value is within the unit range.
     */
    protected boolean isWithinUnit(double val) {
        // Both ends are included, so 0 and 1 count as in range.
        return val >= 0 && val <= 1;
    }

    /**
     * @return Clones a this object.
     */
    @Override
    public Object clone() {
        // The clone shares the same RelativeRect instance as this object.
        RelativeBounds clone = new RelativeBounds(bounds);
        clone.setRect(getRect());
        return clone;
    }

    /**
     * @return Checks if these objects are equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = super.equals(obj);
        equal &= (obj instanceof RelativeBounds) && ((RelativeBounds) obj).bounds.equals(bounds);
        return equal;
    }
}
