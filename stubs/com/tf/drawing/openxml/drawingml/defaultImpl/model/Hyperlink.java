/*
 * Stand-in for the office framework's DrawingML hyperlink of a shape.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class Hyperlink extends HyperlinkProperties {

    public Hyperlink(XmlNode node) {
        super(node);
    }
}
