/*
 * Stand-in for the office framework's colour-space helpers (com.tf.common.awt.ColorSpaceUtil),
 * which can't be had.
 */
package com.tf.common.awt;

public class ColorSpaceUtil
{
    private ColorSpaceUtil()
    {
    }

    /**
     * Converts a colour from HSL to RGB.
     * @param hue the hue in degrees (0 to 360)
     * @param saturation the saturation, 0 to 1
     * @param luminance the luminance, 0 to 1
     * @return red, green and blue, each 0 to 1
     */
    public static float[] hslToRgb(double hue, double saturation, double luminance)
    {
        double h = ((hue % 360.0) + 360.0) % 360.0 / 360.0;
        double s = clamp(saturation);
        double l = clamp(luminance);
        if (s == 0.0) {
            return new float[] { (float) l, (float) l, (float) l };
        }
        double q = l < 0.5 ? l * (1.0 + s) : l + s - l * s;
        double p = 2.0 * l - q;
        return new float[] {
            (float) clamp(hueToRgb(p, q, h + 1.0 / 3.0)),
            (float) clamp(hueToRgb(p, q, h)),
            (float) clamp(hueToRgb(p, q, h - 1.0 / 3.0))
        };
    }

    private static double hueToRgb(double p, double q, double t)
    {
        if (t < 0.0) {
            t += 1.0;
        }
        if (t > 1.0) {
            t -= 1.0;
        }
        if (t < 1.0 / 6.0) {
            return p + (q - p) * 6.0 * t;
        }
        if (t < 0.5) {
            return q;
        }
        if (t < 2.0 / 3.0) {
            return p + (q - p) * (2.0 / 3.0 - t) * 6.0;
        }
        return p;
    }

    private static double clamp(double v)
    {
        return v < 0.0 ? 0.0 : (v > 1.0 ? 1.0 : v);
    }
}
