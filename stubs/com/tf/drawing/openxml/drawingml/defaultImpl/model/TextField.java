/*
 * Stand-in for the office framework's DrawingML a:fld model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class TextField {

    private final XmlNode node;

    public TextField(XmlNode node) {
        this.node = node;
    }

    /** @return the field type (slidenum, datetime1, ...), "" when absent */
    public String getFieldType() {
        String t = node.getAttribute("type");
        return t == null ? "" : t;
    }

    public RunProperties getRunProperties() {
        XmlNode r = node.getChild("rPr");
        return r == null ? null : new RunProperties(r);
    }
}
