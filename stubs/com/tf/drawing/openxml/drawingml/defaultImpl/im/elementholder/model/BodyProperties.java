/*
 * Stand-in for the office framework's DrawingML element holder of a:bodyPr.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BodyProperties extends BodyPropertiesHolder {

    private final XmlNode node;

    public BodyProperties(XmlNode node) {
        this.node = node;
    }

    /** @return the element's model */
    public Object getValue() {
        return new com.tf.drawing.openxml.drawingml.defaultImpl.model.BodyProperties(node);
    }
}
