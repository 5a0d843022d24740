/*
 * Stand-in for the office framework's ColorValue: a colour that is either an RGB value or an
 * index into the colour scheme of the slide a shape is on. As an int it is kept packed as the
 * drawing records store colours (a colour reference: red, green and blue bytes from the low
 * byte up, and a flag byte whose 0x08 bit makes the low byte a scheme index).
 */
package com.tf.drawing;

import java.awt.Color;

public class ColorValue implements Cloneable {

    /** The value is an RGB colour (0xRRGGBB). */
    public static final int TYPE_RGB = 0;
    /** The value is an index into the colour scheme (the drawing format's scheme flag, 0x08). */
    public static final int TYPE_SCHEME = 8;

    protected int type;
    protected int value;

    protected ColorValue() {
        this.type = TYPE_RGB;
    }

    /**
     * Creates the colour of a packed colour reference (0xFFBBGGRR, F = flags): with the scheme
     * flag (0x08000000) the low byte is the scheme index, else the bytes are the RGB colour.
     */
    public ColorValue(int colorRef) {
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

    /**
     * Returns the colour packed as a colour reference (see {@link #ColorValue(int)}).
     */
    public int toColorRef() {
        if (type == TYPE_SCHEME) {
            return (TYPE_SCHEME << 24) | (value & 0xFF);
        }
        int r = (value >> 16) & 0xFF;
        int g = (value >> 8) & 0xFF;
        int b = value & 0xFF;
        return (b << 16) | (g << 8) | r;
    }

    public int getColorType() {
        return type;
    }

    public void setColorType(int type) {
        this.type = type;
    }

    public int getColorValue() {
        return value;
    }

    public void setColorValue(int value) {
        this.value = value;
    }

    public boolean isSchemeColor() {
        return type == TYPE_SCHEME;
    }

    /**
     * Resolves the colour. A scheme colour is looked up in the scheme of the slide that owns
     * the shape (see {@link ShapeParent#getSchemeColor(int)}), else in the default scheme.
     *
     * @param shape the shape the colour is used on, may be null
     */
    public Color toColor(Shape2 shape) {
        if (type != TYPE_SCHEME) {
            return new Color(value & 0xFFFFFF);
        }
        Color color = null;
        ShapeParent owner = (shape != null) ? shape.getOwner() : null;
        if (owner != null) {
            color = owner.getSchemeColor(value);
        }
        if (color == null) {
            color = ColorScheme.getDefault().getColor(value);
        }
        return (color != null) ? color : Color.BLACK;
    }

    /**
     * Returns the colour painted for the shape: by default {@link #toColor(Shape2)}. Colours
     * that are transformed (tint, shade, alpha...) override this; the renderer paints with it.
     */
    public Color getAwtColor(Shape2 shape) {
        return toColor(shape);
    }

    /**
     * Resolves the colour without a shape (scheme colours from the default scheme).
     */
    public Color toColor() {
        return toColor(null);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ColorValue)) {
            return false;
        }
        ColorValue c = (ColorValue) obj;
        return c.type == type && c.value == value;
    }

    public int hashCode() {
        return type * 31 + value;
    }

    public String toString() {
        return (type == TYPE_SCHEME) ? "scheme[" + value + "]" : "#" + Integer.toHexString(value);
    }
}
