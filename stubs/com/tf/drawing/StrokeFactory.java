/*
 * Stand-in for the office framework's StrokeFactory: the stroke of a line format (width in
 * points, dash style) at a given scale.
 */
package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Stroke;

public class StrokeFactory {

    private StrokeFactory() {
    }

    /**
     * Creates the stroke of the line at the given zoom (percent) and resolution (dots per inch).
     */
    public static Stroke createStroke(BorderFormat line, int zoom, int dpi) {
        return createStroke(line, zoom / 100.0 * dpi / 72.0);
    }

    /**
     * Creates the stroke of the line with the given number of view units per point.
     */
    public static Stroke createStroke(BorderFormat line, double unitsPerPoint) {
        float width = (float) (line.getWidth() * unitsPerPoint);
        if (width <= 0) {
            width = 1;
        }
        switch (line.getStyle()) {
        case BorderFormat.STYLE_DASH:
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
                new float[] {4 * width, 3 * width}, 0);
        case BorderFormat.STYLE_DOT:
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10,
                new float[] {width, width}, 0);
        default:
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        }
    }
}
