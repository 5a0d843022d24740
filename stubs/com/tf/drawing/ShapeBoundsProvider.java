/*
 * Stand-in for the office framework's ShapeBoundsProvider: a geometry that gives the bounds of
 * the shape it is placed on.
 */
package com.tf.drawing;

import java.awt.Rectangle;

public interface ShapeBoundsProvider {

    public Rectangle getBoundsOf(Shape2 shape);
}
