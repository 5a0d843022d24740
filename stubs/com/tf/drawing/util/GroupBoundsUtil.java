/*
 * Stand-in for the office framework's GroupBoundsUtil: expresses a child's rectangle as
 * fractions of its group's child coordinate space.
 */
package com.tf.drawing.util;

import java.awt.geom.Rectangle2D;

import com.tf.drawing.RelativeRect;

public class GroupBoundsUtil {

    private GroupBoundsUtil() {
    }

    /**
     * Returns the rectangle as fractions of the child space (x and y 0 at the space's origin,
     * width and height 1 for the whole space).
     */
    public static Rectangle2D toChildBounds(Rectangle2D childSpace, Rectangle2D rect) {
        RelativeRect r = BoundsUtil.toRelative(childSpace, rect);
        return new Rectangle2D.Double(r.getLeft(), r.getTop(), r.getRight() - r.getLeft(), r.getBottom() - r.getTop());
    }
}
