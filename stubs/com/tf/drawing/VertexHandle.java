/*
 * Stand-in for the office framework's VertexHandle: the handles on the points of a free-form
 * auto shape. A plain stand-in: a point near a corner of the shape's outline hits it.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.PathIterator;

public class VertexHandle implements Handle {

    public static final int HIT_CODE = 4;

    protected final AutoShapeView view;

    public VertexHandle(AutoShapeView view) {
        this.view = view;
    }

    public int hitTest(Point p) {
        Shape outline = view.getOutline();
        double[] coords = new double[6];
        for (PathIterator i = outline.getPathIterator(null); !i.isDone(); i.next()) {
            int type = i.currentSegment(coords);
            if (type == PathIterator.SEG_MOVETO || type == PathIterator.SEG_LINETO) {
                if (Math.abs(p.x - coords[0]) <= 4 && Math.abs(p.y - coords[1]) <= 4) {
                    return HIT_CODE;
                }
            }
        }
        return NO_HIT;
    }
}
