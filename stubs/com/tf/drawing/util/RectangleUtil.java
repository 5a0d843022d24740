/*
 * Stand-in for the office framework's RectangleUtil: the same helpers as BoundsUtil.
 */
package com.tf.drawing.util;

public class RectangleUtil extends BoundsUtil {

    private RectangleUtil() {
    }
}
