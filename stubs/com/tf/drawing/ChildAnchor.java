/*
 * Stand-in for the office framework's ChildAnchor: the placement of a shape in a group as
 * fractions of the group's rectangle (x and y 0 at its origin, width and height 1 for the whole
 * group).
 */
package com.tf.drawing;

import java.awt.geom.Rectangle2D;

public class ChildAnchor extends ShapeBounds {

    public ChildAnchor(Rectangle2D fractions) {
        super(new RelativeRect(fractions.getX(), fractions.getY(), fractions.getMaxX(), fractions.getMaxY()));
    }
}
