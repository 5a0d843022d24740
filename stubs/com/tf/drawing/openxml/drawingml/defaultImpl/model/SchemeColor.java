/*
 * Stand-in for the office framework's DrawingML a:schemeClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;

import java.awt.Color;

public class SchemeColor extends ColorModel {

    private final SchemeColorValue value;

    public SchemeColor(XmlNode node) {
        super(node);
        value = SchemeColorValue.fromValue(node.getAttribute("val"));
    }

    public SchemeColorValue getValue() {
        return value;
    }

    protected Color getBase(ThemeResolver theme) {
        if (theme == null || value == null) {
            return null;
        }
        DrawingMLColor c = theme.getSchemeColor(value);
        return c == null ? null : c.getAwtColor(null);
    }
}
