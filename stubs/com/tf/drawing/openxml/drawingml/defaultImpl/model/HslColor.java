/*
 * Stand-in for the office framework's DrawingML a:hslClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.common.awt.ColorSpaceUtil;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;

public class HslColor extends ColorModel {

    private final double hue;
    private final double saturation;
    private final double luminance;

    public HslColor(XmlNode node) {
        super(node);
        Integer h = node.getInt("hue");
        Integer s = node.getInt("sat");
        Integer l = node.getInt("lum");
        hue = h == null ? 0 : h.intValue() / 60000.0;
        saturation = s == null ? 0 : s.intValue() / 100000.0;
        luminance = l == null ? 0 : l.intValue() / 100000.0;
    }

    /** @return the hue in degrees */
    public Value<Value<Double>> getHue() {
        return new Value<Value<Double>>(new Value<Double>(Double.valueOf(hue)));
    }

    /** @return the saturation, 0..1 */
    public Value<Double> getSaturation() {
        return new Value<Double>(Double.valueOf(saturation));
    }

    /** @return the luminance, 0..1 */
    public Value<Double> getLuminance() {
        return new Value<Double>(Double.valueOf(luminance));
    }

    protected Color getBase(ThemeResolver theme) {
        float[] rgb = ColorSpaceUtil.hslToRgb(hue, saturation, luminance);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
}
