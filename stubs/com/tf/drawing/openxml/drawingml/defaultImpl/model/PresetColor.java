/*
 * Stand-in for the office framework's DrawingML a:prstClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.PresetColorTable;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;

public class PresetColor extends ColorModel {

    private final String value;

    public PresetColor(XmlNode node) {
        super(node);
        value = node.getAttribute("val");
    }

    public String getValue() {
        return value;
    }

    protected Color getBase(ThemeResolver theme) {
        return new Color(PresetColorTable.toRgb(value));
    }
}
