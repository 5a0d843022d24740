/*
 * Stand-in for the office framework's DrawingML transform model of a shape (xfrm with offset and
 * extent).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class XfrmModel implements PictureFill {

    private final XmlNode node;

    public XfrmModel(XmlNode node) {
        this.node = node;
    }

    public XfrmTransform getTransform() {
        return new XfrmTransform(node);
    }
}
