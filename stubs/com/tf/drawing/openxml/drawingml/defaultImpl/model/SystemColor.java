/*
 * Stand-in for the office framework's DrawingML a:sysClr model (the last colour saved with it
 * first, else this system's colour).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.SystemColorTable;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;

public class SystemColor extends ColorModel {

    private final String value;
    private final String lastColor;

    public SystemColor(XmlNode node) {
        super(node);
        value = node.getAttribute("val");
        lastColor = node.getAttribute("lastClr");
    }

    public String getValue() {
        return value;
    }

    protected Color getBase(ThemeResolver theme) {
        if (lastColor != null) {
            try {
                return new Color(Integer.parseInt(lastColor, 16));
            } catch (NumberFormatException e) {
                // fall back to the system's colour
            }
        }
        return new Color(SystemColorTable.toRgb(value));
    }
}
