/*
 * Stand-in for the office framework's DrawingML a:spcPct model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class SpacingPercent {

    private final int percent;

    public SpacingPercent(XmlNode node) {
        Integer v = node.getInt("val");
        percent = v == null ? 100000 : v.intValue();
    }

    /** @return the spacing in 1/1000 % of a line */
    public Value<Value<Integer>> getPercent() {
        return new Value<Value<Integer>>(new Value<Integer>(Integer.valueOf(percent)));
    }
}
