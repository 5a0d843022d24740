/*
 * Stand-in for the office framework's BorderFormat: a line or border (visible, colour, width in
 * points, dash style, opacity), kept as properties with defaults.
 */
package com.tf.drawing;

import java.awt.Color;

public class BorderFormat extends PropertyBag {

    public static final String GROUP = "LineFormat";

    /** Solid line. */
    public static final int STYLE_SOLID = 0;
    /** Dashed line. */
    public static final int STYLE_DASH = 1;
    /** Dotted line. */
    public static final int STYLE_DOT = 2;

    public static final PropertyKey VISIBLE = new PropertyKey(GROUP, "visible", Boolean.TRUE);
    public static final PropertyKey COLOR = new PropertyKey(GROUP, "color", new DrawingColor(Color.BLACK));
    /** Width in points. */
    public static final PropertyKey WIDTH = new PropertyKey(GROUP, "width", Double.valueOf(0.75));
    public static final PropertyKey STYLE = new PropertyKey(GROUP, "style", Integer.valueOf(STYLE_SOLID));
    public static final PropertyKey OPACITY = new PropertyKey(GROUP, "opacity", Double.valueOf(1));
    public static final PropertyKey BLIP_ID = new PropertyKey(GROUP, "blipId", Integer.valueOf(0));
    public static final PropertyKey SPECIFIED = new PropertyKey(GROUP, "specified", Boolean.FALSE);
    public static final PropertyKey DEFAULT = new PropertyKey(GROUP, "default", Boolean.FALSE);

    public BorderFormat() {
    }

    public BorderFormat(PropertyBag source) {
        super(source);
    }

    public boolean isVisible() {
        return getBoolean(VISIBLE);
    }

    public void setVisible(boolean visible) {
        setValue(VISIBLE, Boolean.valueOf(visible));
    }

    /**
     * Turns the line on or off (same as {@link #setVisible(boolean)}).
     */
    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    public ColorValue getColor() {
        return (ColorValue) getValue(COLOR);
    }

    public void setColor(ColorValue color) {
        setValue(COLOR, color);
    }

    public void setColor(Color color) {
        setValue(COLOR, (color != null) ? new DrawingColor(color) : null);
    }

    /**
     * Returns the width in points.
     */
    public double getWidth() {
        return getDouble(WIDTH);
    }

    public void setWidth(double width) {
        setValue(WIDTH, Double.valueOf(width));
    }

    public int getStyle() {
        return getInt(STYLE);
    }

    public void setStyle(int style) {
        setValue(STYLE, Integer.valueOf(style));
    }

    public double getOpacity() {
        return getDouble(OPACITY);
    }

    public void setOpacity(double opacity) {
        setValue(OPACITY, Double.valueOf(opacity));
    }

    public int getBlipId() {
        return getInt(BLIP_ID);
    }

    public void setBlipId(int id) {
        setValue(BLIP_ID, Integer.valueOf(id));
    }

    public boolean isSpecified() {
        return getBoolean(SPECIFIED);
    }

    public void setSpecified(boolean specified) {
        setValue(SPECIFIED, Boolean.valueOf(specified));
    }

    public boolean isDefault() {
        return getBoolean(DEFAULT);
    }

    public void setDefault(boolean isDefault) {
        setValue(DEFAULT, Boolean.valueOf(isDefault));
    }
}
