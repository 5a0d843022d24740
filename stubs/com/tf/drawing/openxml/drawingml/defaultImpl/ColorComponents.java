/*
 * Stand-in for the office framework's colour component helper: scRGB percentages to 8-bit sRGB
 * components.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl;

public class ColorComponents {

    private ColorComponents() {
    }

    /** @return the 0..255 component of a percentage in 1/1000 % (linear scRGB, gamma-corrected) */
    public static int fromPercentage(int percentage) {
        double linear = Math.max(0, Math.min(1, percentage / 100000.0));
        double s = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
        return (int) Math.round(s * 255);
    }
}
