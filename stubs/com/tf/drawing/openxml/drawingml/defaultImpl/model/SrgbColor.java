/*
 * Stand-in for the office framework's DrawingML a:srgbClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;

public class SrgbColor extends ColorModel {

    private final RgbValue rgb;

    public SrgbColor(XmlNode node) {
        super(node);
        int v = 0;
        try {
            v = Integer.parseInt(node.getAttribute("val"), 16);
        } catch (RuntimeException e) {
            v = 0;
        }
        rgb = new RgbValue(v);
    }

    public Value<RgbValue> getValue() {
        return new Value<RgbValue>(rgb);
    }

    protected Color getBase(ThemeResolver theme) {
        return new Color(rgb.getRgb());
    }
}
