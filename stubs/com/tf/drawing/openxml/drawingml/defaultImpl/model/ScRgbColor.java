/*
 * Stand-in for the office framework's DrawingML a:scrgbClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorComponents;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;

public class ScRgbColor extends ColorModel {

    private final int red;
    private final int green;
    private final int blue;

    public ScRgbColor(XmlNode node) {
        super(node);
        Integer r = node.getInt("r");
        Integer g = node.getInt("g");
        Integer b = node.getInt("b");
        red = r == null ? 0 : r.intValue();
        green = g == null ? 0 : g.intValue();
        blue = b == null ? 0 : b.intValue();
    }

    /** @return the red percentage in 1/1000 % */
    public Value<Integer> getRed() {
        return new Value<Integer>(Integer.valueOf(red));
    }

    public Value<Integer> getGreen() {
        return new Value<Integer>(Integer.valueOf(green));
    }

    public Value<Integer> getBlue() {
        return new Value<Integer>(Integer.valueOf(blue));
    }

    protected Color getBase(ThemeResolver theme) {
        return new Color(ColorComponents.fromPercentage(red), ColorComponents.fromPercentage(green),
                ColorComponents.fromPercentage(blue));
    }
}
