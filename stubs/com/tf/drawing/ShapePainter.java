/*
 * Stand-in for the office framework's ShapePainter. This is a plain stand-in for the
 * framework's renderer: it paints a slide's root (background) shape over the slide rectangle
 * in its fill colour or fill picture (a background has no outline).
 */
package com.tf.drawing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ShapePainter {

    private ShapePainter() {
    }

    /**
     * Paints the shape's fill (colour or picture) over the given view rectangle.
     */
    public static void paintShape(Graphics2D g, Rectangle rect, Shape2 shape) {
        if (shape == null || rect == null || shape.isHidden()) {
            return;
        }
        ShapeRenderer.paintShape(g, shape, rect, ShapeRenderer.getScale(shape, rect), false);
    }
}
