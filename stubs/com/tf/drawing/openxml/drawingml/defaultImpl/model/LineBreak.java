/*
 * Stand-in for the office framework's DrawingML a:br model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class LineBreak {

    private final XmlNode node;

    public LineBreak(XmlNode node) {
        this.node = node;
    }

    public RunProperties getRunProperties() {
        XmlNode r = node.getChild("rPr");
        return r == null ? null : new RunProperties(r);
    }
}
