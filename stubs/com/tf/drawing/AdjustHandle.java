/*
 * Stand-in for the office framework's AdjustHandle: the handle that changes a shape's adjust
 * value (the yellow diamond). A plain stand-in: a point near the handle's place hits it.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;

public class AdjustHandle implements Handle {

    public static final int HIT_CODE = 1;

    protected final Renderer view;

    public AdjustHandle(Renderer view) {
        this.view = view;
    }

    /**
     * Returns where the handle is, in view coordinates.
     */
    protected Point getLocation() {
        Rectangle r = view.getBounds();
        return new Point(r.x, r.y);
    }

    public int hitTest(Point p) {
        Point at = getLocation();
        return (Math.abs(p.x - at.x) <= 4 && Math.abs(p.y - at.y) <= 4) ? HIT_CODE : NO_HIT;
    }
}
