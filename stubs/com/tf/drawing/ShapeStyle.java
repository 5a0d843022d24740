/*
 * Stand-in for the office framework's ShapeStyle: the geometry (placement) of a shape. The
 * implementations are absolute rectangles (RectShapeStyle), bounds relative to the parent
 * (ShapeBounds, Bounds) and the project's own kinds (cell ranges, relative bounds).
 */
package com.tf.drawing;

public interface ShapeStyle extends Cloneable {

    public Object clone();

    /**
     * True if a shape with this geometry is not shown. Geometries are shown unless they say
     * otherwise.
     */
    default boolean isHidden() {
        return false;
    }
}
