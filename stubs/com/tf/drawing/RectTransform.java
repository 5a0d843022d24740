/*
 * Stand-in for the office framework's RectTransform: maps rectangles from one rectangle's
 * space onto another rectangle.
 */
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class RectTransform {

    private final Rectangle2D from;
    private final Rectangle2D to;

    /**
     * @param from the space mapped from
     */
    public RectTransform(Rectangle2D from) {
        this(from, null);
    }

    /**
     * @param from the space mapped from
     * @param to the rectangle the space is mapped onto
     */
    public RectTransform(Rectangle2D from, Rectangle2D to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Maps the rectangle from this transform's space onto the target rectangle.
     * From space 0,0,100,100 onto 1000,1000,200,200, the rectangle 50,50,50,50 maps to
     * 1100,1100,100,100.
     */
    public Rectangle2D map2D(Rectangle2D r, Rectangle2D target) {
        double sx = (from.getWidth() != 0) ? target.getWidth() / from.getWidth() : 1;
        double sy = (from.getHeight() != 0) ? target.getHeight() / from.getHeight() : 1;
        return new Rectangle2D.Double(
            target.getX() + (r.getX() - from.getX()) * sx,
            target.getY() + (r.getY() - from.getY()) * sy,
            r.getWidth() * sx,
            r.getHeight() * sy);
    }

    /**
     * Same as {@link #map2D(Rectangle2D, Rectangle2D)}, rounded to whole units.
     */
    public Rectangle map(Rectangle r, Rectangle target) {
        Rectangle2D m = map2D(r, target);
        int x1 = (int) Math.round(m.getX());
        int y1 = (int) Math.round(m.getY());
        int x2 = (int) Math.round(m.getMaxX());
        int y2 = (int) Math.round(m.getMaxY());
        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Maps the rectangle onto the rectangle given when the transform was made.
     */
    public Rectangle transform(Rectangle r) {
        return map(r, (to != null) ? to.getBounds() : from.getBounds());
    }
}
