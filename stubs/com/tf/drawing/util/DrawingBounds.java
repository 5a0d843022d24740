/*
 * Stand-in for the office framework's DrawingBounds: the bounds of a drawing.
 */
package com.tf.drawing.util;

import java.awt.geom.Rectangle2D;

public class DrawingBounds extends Rectangle2D.Double {

    public DrawingBounds() {
    }

    public DrawingBounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
