/*
 * Stand-in for the office framework's TransformUtil: the mapping between two rectangles.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;

import com.tf.drawing.RectTransform;

public class TransformUtil {

    private TransformUtil() {
    }

    /**
     * Returns the mapping that takes the first rectangle onto the second.
     */
    public static RectTransform between(Rectangle from, Rectangle to) {
        return new RectTransform(from, to);
    }
}
