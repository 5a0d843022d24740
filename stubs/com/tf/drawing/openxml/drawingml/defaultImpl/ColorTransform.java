/*
 * Part of the stand-in for the office framework's DrawingML colour model: one colour transform
 * child of a colour element (alpha, lumMod, lumOff, tint, shade, satMod, hueOff, comp, inv, gray,
 * ...), applied as ECMA-376 describes them.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl;

import java.awt.Color;

public class ColorTransform {

    private final String name;
    /** the val attribute: percentages in 1/1000 %, angles in 1/60000 degree */
    private final int value;

    public ColorTransform(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /** @return whether this transform only changes the alpha */
    public boolean isAlpha() {
        return name.startsWith("alpha");
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** @return the colour with this transform applied (alpha kept in the colour's alpha) */
    public Color apply(Color c) {
        double f = value / 100000.0;
        int a = c.getAlpha();
        if (name.equals("alpha")) {
            return new Color(c.getRed(), c.getGreen(), c.getBlue(), clamp(255 * f));
        } else if (name.equals("alphaMod")) {
            return new Color(c.getRed(), c.getGreen(), c.getBlue(), clamp(a * f));
        } else if (name.equals("alphaOff")) {
            return new Color(c.getRed(), c.getGreen(), c.getBlue(), clamp(a + 255 * f));
        } else if (name.equals("tint")) {
            return new Color(clamp(c.getRed() * f + 255 * (1 - f)), clamp(c.getGreen() * f + 255 * (1 - f)),
                    clamp(c.getBlue() * f + 255 * (1 - f)), a);
        } else if (name.equals("shade")) {
            return new Color(clamp(c.getRed() * f), clamp(c.getGreen() * f), clamp(c.getBlue() * f), a);
        } else if (name.equals("comp")) {
            float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
            return withAlpha(Color.getHSBColor((hsb[0] + 0.5f) % 1f, hsb[1], hsb[2]), a);
        } else if (name.equals("inv")) {
            return new Color(255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue(), a);
        } else if (name.equals("gray")) {
            int g = clamp(0.3 * c.getRed() + 0.59 * c.getGreen() + 0.11 * c.getBlue());
            return new Color(g, g, g, a);
        } else if (name.equals("red") || name.equals("redMod") || name.equals("redOff")) {
            return new Color(channel(c.getRed()), c.getGreen(), c.getBlue(), a);
        } else if (name.equals("green") || name.equals("greenMod") || name.equals("greenOff")) {
            return new Color(c.getRed(), channel(c.getGreen()), c.getBlue(), a);
        } else if (name.equals("blue") || name.equals("blueMod") || name.equals("blueOff")) {
            return new Color(c.getRed(), c.getGreen(), channel(c.getBlue()), a);
        }
        double[] hsl = toHsl(c);
        if (name.equals("lumMod")) {
            hsl[2] *= f;
        } else if (name.equals("lumOff")) {
            hsl[2] += f;
        } else if (name.equals("lum")) {
            hsl[2] = f;
        } else if (name.equals("satMod")) {
            hsl[1] *= f;
        } else if (name.equals("satOff")) {
            hsl[1] += f;
        } else if (name.equals("sat")) {
            hsl[1] = f;
        } else if (name.equals("hueMod")) {
            hsl[0] *= f;
        } else if (name.equals("hueOff")) {
            hsl[0] += value / 60000.0 / 360.0;
        } else if (name.equals("hue")) {
            hsl[0] = value / 60000.0 / 360.0;
        } else {
            return c;
        }
        return withAlpha(fromHsl(hsl[0], hsl[1], hsl[2]), a);
    }

    private int channel(int v) {
        double f = value / 100000.0;
        if (name.endsWith("Mod")) {
            return clamp(v * f);
        } else if (name.endsWith("Off")) {
            return clamp(v + 255 * f);
        }
        return clamp(255 * f);
    }

    private static Color withAlpha(Color c, int a) {
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), a);
    }

    /** @return hue 0..1, saturation 0..1, luminance 0..1 */
    public static double[] toHsl(Color c) {
        double r = c.getRed() / 255.0, g = c.getGreen() / 255.0, b = c.getBlue() / 255.0;
        double max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        double l = (max + min) / 2, h = 0, s = 0;
        if (max != min) {
            double d = max - min;
            s = l > 0.5 ? d / (2 - max - min) : d / (max + min);
            if (max == r) {
                h = (g - b) / d + (g < b ? 6 : 0);
            } else if (max == g) {
                h = (b - r) / d + 2;
            } else {
                h = (r - g) / d + 4;
            }
            h /= 6;
        }
        return new double[] {h, s, l};
    }

    public static Color fromHsl(double h, double s, double l) {
        h = h - Math.floor(h);
        s = Math.max(0, Math.min(1, s));
        l = Math.max(0, Math.min(1, l));
        if (s == 0) {
            int v = clamp(l * 255);
            return new Color(v, v, v);
        }
        double q = l < 0.5 ? l * (1 + s) : l + s - l * s;
        double p = 2 * l - q;
        return new Color(clamp(255 * hue(p, q, h + 1 / 3.0)), clamp(255 * hue(p, q, h)),
                clamp(255 * hue(p, q, h - 1 / 3.0)));
    }

    private static double hue(double p, double q, double t) {
        if (t < 0) {
            t += 1;
        }
        if (t > 1) {
            t -= 1;
        }
        if (t < 1 / 6.0) {
            return p + (q - p) * 6 * t;
        }
        if (t < 1 / 2.0) {
            return q;
        }
        if (t < 2 / 3.0) {
            return p + (q - p) * (2 / 3.0 - t) * 6;
        }
        return p;
    }

    public String toString() {
        return name + "=" + value;
    }
}
