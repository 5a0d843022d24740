/*
 * Stand-in for the office framework's GeometryUtils: rectangle helpers.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class GeometryUtils {

    private GeometryUtils() {
    }

    public static Rectangle createRectangle(int x, int y, int width, int height) {
        return new Rectangle(x, y, width, height);
    }

    /**
     * Returns the smallest integer rectangle covering the given one.
     */
    public static Rectangle createRectangle(double x, double y, double width, double height) {
        return new Rectangle2D.Double(x, y, width, height).getBounds();
    }

    public static Rectangle2D createRectangle2D(double x, double y, double width, double height) {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Grows the rectangle in place by the amount on every side (shrinks it for a negative
     * amount).
     */
    public static void expand(Rectangle r, int amount) {
        r.grow(amount, amount);
    }
}
