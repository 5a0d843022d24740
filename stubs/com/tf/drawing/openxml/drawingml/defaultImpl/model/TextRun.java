/*
 * Stand-in for the office framework's DrawingML a:r model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class TextRun {

    private final XmlNode node;

    public TextRun(XmlNode node) {
        this.node = node;
    }

    public String getText() {
        XmlNode t = node.getChild("t");
        return t == null ? "" : t.getText();
    }

    /** @return the run's properties; a run without a:rPr has empty ones */
    public RunProperties getRunProperties() {
        XmlNode r = node.getChild("rPr");
        return new RunProperties(r == null ? new XmlNode("rPr", null) : r);
    }
}
