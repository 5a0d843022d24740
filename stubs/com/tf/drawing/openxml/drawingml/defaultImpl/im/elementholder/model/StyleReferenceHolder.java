/*
 * Stand-in for the office framework's DrawingML holder of a style reference (p:bgRef).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleMatrixReference;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class StyleReferenceHolder {

    private final XmlNode node;

    public StyleReferenceHolder(XmlNode node) {
        this.node = node;
    }

    /** @return the style matrix reference */
    public Object getReference() {
        return new StyleMatrixReference(node);
    }
}
