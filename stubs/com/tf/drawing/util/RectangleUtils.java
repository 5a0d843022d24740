/*
 * Stand-in for the office framework's RectangleUtils: the same helpers as RectUtil.
 */
package com.tf.drawing.util;

public class RectangleUtils extends RectUtil {

    private RectangleUtils() {
    }
}
