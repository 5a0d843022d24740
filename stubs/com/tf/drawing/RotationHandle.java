/*
 * Stand-in for the office framework's RotationHandle: the handle above a shape that rotates it.
 * A plain stand-in: a point near the handle's place hits it.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;

public class RotationHandle implements Handle {

    public static final int HIT_CODE = 2;

    protected final Renderer view;

    public RotationHandle(Renderer view) {
        this.view = view;
    }

    /**
     * Returns where the handle is, in view coordinates.
     */
    protected Point getLocation() {
        Rectangle r = view.getBounds();
        return new Point(r.x + r.width / 2, r.y - 20);
    }

    public int hitTest(Point p) {
        Point at = getLocation();
        return (Math.abs(p.x - at.x) <= 4 && Math.abs(p.y - at.y) <= 4) ? HIT_CODE : NO_HIT;
    }
}
