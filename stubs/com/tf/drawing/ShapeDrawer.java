/*
 * Stand-in for the office framework's ShapeDrawer: what draws one shape in an editor view, and
 * where.
 */
package com.tf.drawing;

import java.awt.Rectangle;

public interface ShapeDrawer {

    /**
     * Returns the shape's rectangle in view coordinates.
     */
    public Rectangle getBounds();
}
