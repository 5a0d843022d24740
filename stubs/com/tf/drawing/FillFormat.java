/*
 * Stand-in for the office framework's FillFormat: the fill of a shape (whether it is filled,
 * its colour, opacity, kind and picture), kept as properties with defaults.
 */
package com.tf.drawing;

import java.awt.Color;

public class FillFormat extends PropertyBag {

    public static final String GROUP = "FillFormat";

    /** Solid fill. */
    public static final int TYPE_SOLID = 0;
    /** Picture fill, the picture is stretched over the shape. */
    public static final int TYPE_PICTURE = 3;

    public static final PropertyKey VISIBLE = new PropertyKey(GROUP, "visible", Boolean.TRUE);
    public static final PropertyKey COLOR = new PropertyKey(GROUP, "color", new DrawingColor(Color.WHITE));
    public static final PropertyKey TYPE = new PropertyKey(GROUP, "type", Integer.valueOf(TYPE_SOLID));
    public static final PropertyKey OPACITY = new PropertyKey(GROUP, "opacity", Double.valueOf(1));
    public static final PropertyKey BLIP_ID = new PropertyKey(GROUP, "blipId", Integer.valueOf(0));
    public static final PropertyKey BLIP_OPACITY = new PropertyKey(GROUP, "blipOpacity", Double.valueOf(1));
    public static final PropertyKey TILE = new PropertyKey(GROUP, "tile", Boolean.FALSE);
    public static final PropertyKey TILE_SCALE = new PropertyKey(GROUP, "tileScale", Double.valueOf(1));
    public static final PropertyKey GRADIENT_COLORS = new PropertyKey(GROUP, "gradientColors");
    public static final PropertyKey GRADIENT_ANGLE = new PropertyKey(GROUP, "gradientAngle", Double.valueOf(0));
    public static final PropertyKey GRADIENT_FOCUS = new PropertyKey(GROUP, "gradientFocus", Integer.valueOf(0));
    public static final PropertyKey GRADIENT_SHADING = new PropertyKey(GROUP, "gradientShading", Integer.valueOf(0));
    public static final PropertyKey FILL_DATA = new PropertyKey(GROUP, "fillData");
    public static final PropertyKey SPECIFIED = new PropertyKey(GROUP, "specified", Boolean.FALSE);
    public static final PropertyKey DEFAULT = new PropertyKey(GROUP, "default", Boolean.FALSE);

    public FillFormat() {
    }

    public FillFormat(PropertyBag source) {
        super(source);
    }

    public boolean isFilled() {
        return getBoolean(VISIBLE);
    }

    public void setFilled(boolean filled) {
        setValue(VISIBLE, Boolean.valueOf(filled));
    }

    public boolean isVisible() {
        return isFilled();
    }

    public void setVisible(boolean visible) {
        setFilled(visible);
    }

    /**
     * Turns the fill on or off (same as {@link #setVisible(boolean)}).
     */
    public void setEnabled(boolean enabled) {
        setFilled(enabled);
    }

    public boolean isEnabled() {
        return isFilled();
    }

    public ColorValue getFillColor() {
        return (ColorValue) getValue(COLOR);
    }

    public ColorValue getColor() {
        return getFillColor();
    }

    public void setColor(ColorValue color) {
        setValue(COLOR, color);
    }

    public void setColor(Color color) {
        setValue(COLOR, (color != null) ? new DrawingColor(color) : null);
    }

    /**
     * Resolves the fill colour for a shape with the given alpha (0..255).
     */
    public Color getColor(ShapeParent parent, int alpha) {
        Shape2 shape = (parent instanceof Shape2) ? (Shape2) parent : null;
        Color c = getFillColor().getAwtColor(shape);
        alpha = Math.max(0, Math.min(255, alpha));
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    public int getType() {
        return getInt(TYPE);
    }

    public void setType(int type) {
        setValue(TYPE, Integer.valueOf(type));
    }

    public double getOpacity() {
        return getDouble(OPACITY);
    }

    public void setOpacity(double opacity) {
        setValue(OPACITY, Double.valueOf(opacity));
    }

    /**
     * Returns the 1-based id of the fill picture in the document's picture store, 0 for none.
     */
    public int getBlipId() {
        return getInt(BLIP_ID);
    }

    public void setBlipId(int id) {
        setValue(BLIP_ID, Integer.valueOf(id));
    }

    /**
     * Returns the key of the fill picture in the document's image manager (its blip id), -1
     * for none.
     */
    public int getBlipIndex() {
        int id = getBlipId();
        return (id > 0) ? id : -1;
    }

    /**
     * Returns the fill picture: its blip id.
     */
    public Object getBlip() {
        return getValue(BLIP_ID);
    }

    public void setBlip(Object blip) {
        setValue(BLIP_ID, blip);
    }

    public double getBlipOpacity() {
        return getDouble(BLIP_OPACITY);
    }

    public void setBlipOpacity(double opacity) {
        setValue(BLIP_OPACITY, Double.valueOf(opacity));
    }

    public boolean getTile() {
        return getBoolean(TILE);
    }

    public void setTile(boolean tile) {
        setValue(TILE, Boolean.valueOf(tile));
    }

    public double getTileScale() {
        return getDouble(TILE_SCALE);
    }

    public void setTileScale(double scale) {
        setValue(TILE_SCALE, Double.valueOf(scale));
    }

    public Object getGradientColors() {
        return getValue(GRADIENT_COLORS);
    }

    public void setGradientColors(Object colors) {
        setValue(GRADIENT_COLORS, colors);
    }

    public double getGradientAngle() {
        return getDouble(GRADIENT_ANGLE);
    }

    public void setGradientAngle(double angle) {
        setValue(GRADIENT_ANGLE, Double.valueOf(angle));
    }

    public int getGradientFocus() {
        return getInt(GRADIENT_FOCUS);
    }

    public void setGradientFocus(int focus) {
        setValue(GRADIENT_FOCUS, Integer.valueOf(focus));
    }

    public int getGradientShading() {
        return getInt(GRADIENT_SHADING);
    }

    public void setGradientShading(int shading) {
        setValue(GRADIENT_SHADING, Integer.valueOf(shading));
    }

    /**
     * True if the fill has fill data (a gradient, picture or pattern description) set.
     */
    public boolean hasFillData() {
        return hasValue(FILL_DATA);
    }

    public FillData getFillData() {
        return (FillData) getValue(FILL_DATA);
    }

    public void setFillData(FillData data) {
        setValue(FILL_DATA, data);
    }

    public boolean isSpecified() {
        return getBoolean(SPECIFIED);
    }

    public void setSpecified(boolean specified) {
        setValue(SPECIFIED, Boolean.valueOf(specified));
    }

    /**
     * True if the format was marked as the default one (see {@link #setDefault(boolean)}).
     */
    public boolean isDefault() {
        return getBoolean(DEFAULT);
    }

    public void setDefault(boolean isDefault) {
        setValue(DEFAULT, Boolean.valueOf(isDefault));
    }
}
