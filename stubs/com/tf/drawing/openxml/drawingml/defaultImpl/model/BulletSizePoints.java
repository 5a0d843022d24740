/*
 * Stand-in for the office framework's DrawingML a:buSzPts model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BulletSizePoints {

    private final Integer size;

    public BulletSizePoints(XmlNode node) {
        size = node.getInt("val");
    }

    /** @return the size in 1/100 point */
    public Value<Integer> getSize() {
        return Value.of(size);
    }
}
