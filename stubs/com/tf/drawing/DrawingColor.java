/*
 * Stand-in for the office framework's DrawingColor: a colour as the drawing records store it
 * (a colour reference: red, green and blue bytes, and a flag byte whose 0x08 bit makes the low
 * byte a scheme index), or a plain RGB colour.
 */
package com.tf.drawing;

import java.awt.Color;

public class DrawingColor extends ColorValue {

    /**
     * Creates the colour of a colour reference (0xFFBBGGRR layout, F = flags).
     */
    public DrawingColor(int colorRef) {
        int flags = (colorRef >>> 24) & 0xFF;
        if ((flags & TYPE_SCHEME) != 0) {
            type = TYPE_SCHEME;
            value = colorRef & 0xFF;
        } else {
            type = TYPE_RGB;
            int r = colorRef & 0xFF;
            int g = (colorRef >> 8) & 0xFF;
            int b = (colorRef >> 16) & 0xFF;
            value = (r << 16) | (g << 8) | b;
        }
    }

    public DrawingColor(Color color) {
        type = TYPE_RGB;
        value = color.getRGB() & 0xFFFFFF;
    }

    public void setType(int type) {
        setColorType(type);
    }

    public int getType() {
        return getColorType();
    }

    /**
     * Makes this a scheme colour with the given index.
     */
    public void setSchemeIndex(int index) {
        type = TYPE_SCHEME;
        value = index;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Same as {@link #getAwtColor(Shape2)}.
     */
    public Color a(Shape2 shape) {
        return getAwtColor(shape);
    }
}
