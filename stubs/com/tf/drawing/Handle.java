/*
 * Stand-in for the office framework's Handle: one handle of a shape view (resize, rotate,
 * adjust...). A plain stand-in: the viewer shows no handles.
 */
package com.tf.drawing;

import java.awt.Point;

public interface Handle {

    /** The hit code for a point that hits no handle. */
    public static final int NO_HIT = -1;

    /**
     * Returns the hit code of the handle under the point (view coordinates), {@link #NO_HIT}
     * if none.
     */
    public int hitTest(Point p);
}
