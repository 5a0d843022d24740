/*
 * Stand-in for the office framework's BorderTransform: maps table border lines from the grid's
 * space onto the table's rectangle.
 */
package com.tf.drawing;

import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public class BorderTransform {

    private final Rectangle2D grid;

    public BorderTransform(Rectangle2D grid) {
        this.grid = grid;
    }

    /**
     * Maps the line from grid coordinates onto the bounds.
     */
    public Shape transform(Line2D line, Rectangle2D bounds) {
        double sx = (grid.getWidth() != 0) ? bounds.getWidth() / grid.getWidth() : 1;
        double sy = (grid.getHeight() != 0) ? bounds.getHeight() / grid.getHeight() : 1;
        return new Line2D.Double(
            bounds.getX() + (line.getX1() - grid.getX()) * sx,
            bounds.getY() + (line.getY1() - grid.getY()) * sy,
            bounds.getX() + (line.getX2() - grid.getX()) * sx,
            bounds.getY() + (line.getY2() - grid.getY()) * sy);
    }
}
