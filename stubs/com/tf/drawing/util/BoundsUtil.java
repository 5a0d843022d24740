/*
 * Stand-in for the office framework's BoundsUtil: bounds of shape lists and relative bounds.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import com.tf.drawing.IShapeList;
import com.tf.drawing.RelativeRect;
import com.tf.drawing.Shape2;
import com.tf.drawing.ViewContext;

public class BoundsUtil {

    protected BoundsUtil() {
    }

    /**
     * Returns the view rectangle covering the shapes of the list, null for an empty list.
     */
    public static Rectangle2D computeBounds(IShapeList list, ViewContext context) {
        Rectangle2D bounds = null;
        for (int i = 0; i < list.size(); i++) {
            Shape2 shape = list.get(i);
            Rectangle r = context.getBoundsOf(shape, shape.getShapeStyle());
            if (r == null) {
                continue;
            }
            if (bounds == null) {
                bounds = new Rectangle2D.Double(r.x, r.y, r.width, r.height);
            } else {
                Rectangle2D.union(bounds, r, bounds);
            }
        }
        return bounds;
    }

    /**
     * Returns the rectangle as fractions of the container: 0 at the container's left or top
     * edge, 1 at its right or bottom edge.
     * For a container at 0,0 sized 200x100 and a rectangle at 50,25 sized 100x50, the result is
     * 0.25, 0.25, 0.75, 0.75.
     */
    public static RelativeRect toRelative(Rectangle2D container, Rectangle2D rect) {
        double w = container.getWidth();
        double h = container.getHeight();
        double left = (w != 0) ? (rect.getX() - container.getX()) / w : 0;
        double top = (h != 0) ? (rect.getY() - container.getY()) / h : 0;
        double right = (w != 0) ? (rect.getMaxX() - container.getX()) / w : 1;
        double bottom = (h != 0) ? (rect.getMaxY() - container.getY()) / h : 1;
        return new RelativeRect(left, top, right, bottom);
    }
}
