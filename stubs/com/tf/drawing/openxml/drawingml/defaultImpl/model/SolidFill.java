/*
 * Stand-in for the office framework's DrawingML a:solidFill model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class SolidFill {

    private final ColorModel color;

    public SolidFill(XmlNode node) {
        color = ColorModel.readChild(node);
    }

    /** @return the colour element's model (SrgbColor, SchemeColor, ...) */
    public Object getColor() {
        return color;
    }
}
