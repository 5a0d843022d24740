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
        super(colorRef);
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

    /**
     * Returns the colour packed as a colour reference (the form text attributes keep colours
     * in); same as {@link #toColorRef()}.
     */
    public int getValue() {
        return toColorRef();
    }

    /**
     * Sets the value in the colour's type (the RGB colour 0xRRGGBB, or the scheme index); same
     * as {@link #setColorValue(int)}.
     */
    public void setValue(int value) {
        setColorValue(value);
    }

    /**
     * Same as {@link #getAwtColor(Shape2)}.
     */
    public Color a(Shape2 shape) {
        return getAwtColor(shape);
    }
}
