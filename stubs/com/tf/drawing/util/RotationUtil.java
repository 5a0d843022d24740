/*
 * Stand-in for the office framework's RotationUtil. The drawing records store the rectangle of
 * a shape turned by 45 to 135 (or 225 to 315) degrees with width and height swapped about its
 * centre; these helpers tell when and swap back.
 */
package com.tf.drawing.util;

import java.awt.Rectangle;

public class RotationUtil {

    private RotationUtil() {
    }

    /**
     * True if a shape with this rotation (degrees) has its rectangle stored swapped.
     */
    public static boolean needsSwap(double degrees) {
        double a = degrees % 180;
        if (a < 0) {
            a += 180;
        }
        return a >= 45 && a < 135;
    }

    /**
     * Swaps width and height of the rectangle in place, keeping its centre.
     */
    public static void swap(Rectangle r) {
        int cx = r.x + r.width / 2;
        int cy = r.y + r.height / 2;
        int w = r.width;
        r.width = r.height;
        r.height = w;
        r.x = cx - r.width / 2;
        r.y = cy - r.height / 2;
    }
}
