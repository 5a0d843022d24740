/*
 * Stand-in for the office framework's ShapeFilter: the paint strategy of a shape view (what a
 * shape view factory's createDefaultView returns). A plain stand-in for the framework's
 * renderer.
 */
package com.tf.drawing;

import java.awt.Graphics2D;

public abstract class ShapeFilter {

    /**
     * Paints the shape of the view.
     */
    public abstract void paint(Graphics2D g, AutoShapeView view);

    /**
     * True if the point (view coordinates) hits the shape of the view.
     */
    public abstract boolean contains2(AutoShapeView view, int x, int y);
}
