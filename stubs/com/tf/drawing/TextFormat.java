/*
 * Stand-in for the office framework's TextFormat: how the text sits in its shape (anchor,
 * direction, wrapping, auto fit, insets in model units), kept as properties with defaults.
 */
package com.tf.drawing;

import java.awt.Insets;

public class TextFormat extends PropertyBag {

    public static final String GROUP = "TextFormat";

    public static final int ANCHOR_TOP = 0;
    public static final int ANCHOR_MIDDLE = 1;
    public static final int ANCHOR_BOTTOM = 2;

    /** Default insets: 0.1 inch left and right, 0.05 inch top and bottom, in twips. */
    public static final PropertyKey DEFAULT_INSETS = new PropertyKey(GROUP, "insets", new Insets(72, 144, 72, 144));
    public static final PropertyKey INSETS = DEFAULT_INSETS;
    public static final PropertyKey ANCHOR = new PropertyKey(GROUP, "anchor", Integer.valueOf(ANCHOR_TOP));
    public static final PropertyKey DIRECTION = new PropertyKey(GROUP, "direction", Integer.valueOf(0));
    public static final PropertyKey WRAP = new PropertyKey(GROUP, "wrap", Integer.valueOf(0));
    public static final PropertyKey AUTO_FIT = new PropertyKey(GROUP, "autoFit", Boolean.FALSE);
    public static final PropertyKey AUTO_LAYOUT = new PropertyKey(GROUP, "autoLayout", Boolean.FALSE);

    public TextFormat() {
    }

    public TextFormat(PropertyBag source) {
        super(source);
    }

    public int getAnchorType() {
        return getInt(ANCHOR);
    }

    /** Same as {@link #getAnchorType()}. */
    public int getAnchor() {
        return getAnchorType();
    }

    public void setAnchorType(int anchor) {
        setValue(ANCHOR, Integer.valueOf(anchor));
    }

    public int getTextDirection() {
        return getInt(DIRECTION);
    }

    public void setTextDirection(int direction) {
        setValue(DIRECTION, Integer.valueOf(direction));
    }

    public int getWrapMode() {
        return getInt(WRAP);
    }

    public void setWrapMode(int mode) {
        setValue(WRAP, Integer.valueOf(mode));
    }

    public boolean isAutoFit() {
        return getBoolean(AUTO_FIT);
    }

    public void setAutoFit(boolean autoFit) {
        setValue(AUTO_FIT, Boolean.valueOf(autoFit));
    }

    public boolean isAutoLayout() {
        return getBoolean(AUTO_LAYOUT);
    }

    public void setAutoLayout(boolean autoLayout) {
        setValue(AUTO_LAYOUT, Boolean.valueOf(autoLayout));
    }

    public Insets getInsets() {
        return (Insets) getValue(INSETS);
    }

    public void setInsets(Insets insets) {
        setValue(INSETS, insets);
    }
}
