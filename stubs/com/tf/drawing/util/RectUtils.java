/*
 * Stand-in for the office framework's RectUtils: the same helpers as RectUtil.
 */
package com.tf.drawing.util;

public class RectUtils extends RectUtil {

    private RectUtils() {
    }
}
