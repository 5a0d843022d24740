/*
 * Stand-in for the office framework's DrawingML shadow effect model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ShadowEffect {

    private final XmlNode node;

    public ShadowEffect(XmlNode node) {
        this.node = node;
    }
}
