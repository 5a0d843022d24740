/*
 * Stand-in for the office framework's DrawingML style matrix reference (a:lnRef, a:fillRef,
 * a:effectRef, p:bgRef).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class StyleMatrixReference {

    private final XmlNode node;

    public StyleMatrixReference(XmlNode node) {
        this.node = node;
    }

    /** @return the colour the referenced style's placeholder colour takes, or null */
    public ColorModel getColor() {
        return ColorModel.readChild(node);
    }

    /** @return the style matrix index (0 = none) */
    public Value<Integer> getIndex() {
        Integer idx = node.getInt("idx");
        return new Value<Integer>(idx == null ? Integer.valueOf(0) : idx);
    }
}
