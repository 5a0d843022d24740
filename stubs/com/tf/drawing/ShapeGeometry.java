/*
 * Stand-in for the office framework's ShapeGeometry: a geometry that can compute the
 * rectangle of the shape it belongs to.
 */
package com.tf.drawing;

import java.awt.Rectangle;

public interface ShapeGeometry {

    /**
     * Computes the rectangle of the shape in slide (model) coordinates.
     */
    public Rectangle computeRect(Shape2 shape);
}
