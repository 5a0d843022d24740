/*
 * Stand-in for the office framework's ClientDataHandle: the handle of the host application's
 * data of a shape. A plain stand-in: a point near the handle's place hits it.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;

public class ClientDataHandle implements Handle {

    public static final int HIT_CODE = 3;

    protected final Renderer view;

    public ClientDataHandle(Renderer view) {
        this.view = view;
    }

    /**
     * Returns where the handle is, in view coordinates.
     */
    protected Point getLocation() {
        Rectangle r = view.getBounds();
        return new Point(r.x + r.width, r.y + r.height);
    }

    public int hitTest(Point p) {
        Point at = getLocation();
        return (Math.abs(p.x - at.x) <= 4 && Math.abs(p.y - at.y) <= 4) ? HIT_CODE : NO_HIT;
    }
}
