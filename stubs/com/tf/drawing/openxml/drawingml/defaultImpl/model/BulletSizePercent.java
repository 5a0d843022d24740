/*
 * Stand-in for the office framework's DrawingML a:buSzPct model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BulletSizePercent {

    private final int size;

    public BulletSizePercent(XmlNode node) {
        Integer v = node.getInt("val");
        size = v == null ? 100000 : v.intValue();
    }

    /** @return the size in 1/1000 % of the text */
    public Value<Value<Integer>> getSize() {
        return new Value<Value<Integer>>(new Value<Integer>(Integer.valueOf(size)));
    }
}
