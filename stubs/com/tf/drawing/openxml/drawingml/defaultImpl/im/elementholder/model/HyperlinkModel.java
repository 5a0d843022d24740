/*
 * Stand-in for the office framework's DrawingML holder of a shape hyperlink (a:hlinkClick,
 * a:hlinkHover).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.Hyperlink;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class HyperlinkModel {

    private final XmlNode node;

    public HyperlinkModel(XmlNode node) {
        this.node = node;
    }

    public Object getHyperlink() {
        return new Hyperlink(node);
    }
}
