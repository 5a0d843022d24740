/*
 * Stand-in for the office framework's DrawingML a:buBlip model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class PictureBullet {

    private final XmlNode node;

    public PictureBullet(XmlNode node) {
        this.node = node;
    }

    public Blip getBlip() {
        XmlNode b = node.getChild("blip");
        return b == null ? null : new Blip(b);
    }
}
