/*
 * Stand-in for the office framework's ShapeBounds: the placement of a shape inside a group,
 * given relative to the group's rectangle, so it follows the group when the group is moved or
 * sized. RectShapeStyle (absolute rectangle) extends it.
 */
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import com.tf.drawing.util.ShapeUtil;

public class ShapeBounds implements ShapeStyle, ShapeGeometry, ShapeBoundsProvider {

    /** The placement relative to the parent's rectangle; null for absolute placements. */
    protected RelativeRect relative;

    protected ShapeBounds() {
    }

    public ShapeBounds(RelativeRect relative) {
        this.relative = relative;
    }

    public RelativeRect getRelativeRect() {
        return relative;
    }

    /**
     * Returns the rectangle of the shape in slide (model) coordinates: the relative placement
     * applied to the rectangle of the parent group. A shape without a parent group is placed
     * relative to an empty rectangle.
     */
    public Rectangle getBoundsOf(Shape2 shape) {
        Rectangle2D parent = new Rectangle();
        if (shape != null && shape.getParent() instanceof Shape2) {
            parent = ShapeUtil.getShapeBounds((Shape2) shape.getParent());
        }
        return relative.toAbsolute(parent);
    }

    /**
     * Same as {@link #getBoundsOf(Shape2)}.
     */
    public Rectangle getRectangle(Shape2 shape) {
        return getBoundsOf(shape);
    }

    public Rectangle computeRect(Shape2 shape) {
        return getBoundsOf(shape);
    }

    public Object clone() {
        try {
            ShapeBounds copy = (ShapeBounds) super.clone();
            if (relative != null) {
                copy.relative = (RelativeRect) relative.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        RelativeRect other = ((ShapeBounds) obj).relative;
        return (relative == null) ? other == null : relative.equals(other);
    }

    public int hashCode() {
        return (relative == null) ? 0 : relative.hashCode();
    }
}
