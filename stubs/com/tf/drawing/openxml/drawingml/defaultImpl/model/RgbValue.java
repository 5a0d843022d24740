/*
 * Part of the stand-in for the office framework's DrawingML model: an RGB value (ST_HexColorRGB).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class RgbValue {

    private final int rgb;

    public RgbValue(int rgb) {
        this.rgb = rgb;
    }

    /** @return 0xRRGGBB */
    public int getRgb() {
        return rgb;
    }
}
