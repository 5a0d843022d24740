/*
 * Stand-in for the office framework's ColorScheme: the eight colours a scheme colour index
 * refers to (background, text, shadow, title text, fill, accent, accent and hyperlink, accent
 * and followed hyperlink).
 */
package com.tf.drawing;

import java.awt.Color;

public class ColorScheme implements Cloneable {

    public static final int BACKGROUND = 0;
    public static final int TEXT = 1;
    public static final int SHADOW = 2;
    public static final int TITLE_TEXT = 3;
    public static final int FILL = 4;
    public static final int ACCENT = 5;
    public static final int ACCENT_HYPERLINK = 6;
    public static final int ACCENT_FOLLOWED = 7;

    /** The colours of the default scheme, in index order. */
    private static final int[] DEFAULT_COLORS = {
        0xFFFFFF, 0x000000, 0x808080, 0x000000, 0xBBE0E3, 0x333399, 0x009999, 0x99CC00
    };

    private static final ColorScheme DEFAULT = new ColorScheme(1);

    private final int id;
    private Color[] colors = new Color[DEFAULT_COLORS.length];

    /**
     * Creates a scheme with the default colours.
     * @param id the scheme's number
     */
    public ColorScheme(int id) {
        this.id = id;
        for (int i = 0; i < colors.length; i++) {
            colors[i] = new Color(DEFAULT_COLORS[i]);
        }
    }

    public static ColorScheme getDefault() {
        return DEFAULT;
    }

    public int getId() {
        return id;
    }

    public int getColorCount() {
        return colors.length;
    }

    /**
     * Returns the colour at the index, or null for an index out of the scheme.
     */
    public Color getColor(int index) {
        if (index < 0 || index >= colors.length) {
            return null;
        }
        return colors[index];
    }

    public void setColor(int index, Color color) {
        if (index >= 0 && index < colors.length && color != null) {
            colors[index] = color;
        }
    }

    public Object clone() {
        try {
            ColorScheme copy = (ColorScheme) super.clone();
            copy.colors = (Color[]) colors.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
