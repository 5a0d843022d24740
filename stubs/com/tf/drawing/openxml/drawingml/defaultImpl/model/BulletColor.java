/*
 * Stand-in for the office framework's DrawingML a:buClr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BulletColor {

    private final ColorModel color;

    public BulletColor(XmlNode node) {
        color = ColorModel.readChild(node);
    }

    /** @return the colour element's model */
    public Object getColor() {
        return color;
    }
}
