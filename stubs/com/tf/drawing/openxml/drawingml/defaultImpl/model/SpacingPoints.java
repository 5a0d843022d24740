/*
 * Stand-in for the office framework's DrawingML a:spcPts model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class SpacingPoints {

    private final int points;

    public SpacingPoints(XmlNode node) {
        Integer v = node.getInt("val");
        points = v == null ? 0 : v.intValue();
    }

    /** @return the spacing in 1/100 point */
    public Value<Integer> getPoints() {
        return new Value<Integer>(Integer.valueOf(points));
    }
}
