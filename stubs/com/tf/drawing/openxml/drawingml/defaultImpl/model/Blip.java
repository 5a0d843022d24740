/*
 * Stand-in for the office framework's DrawingML a:blip model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class Blip {

    private final XmlNode node;

    public Blip(XmlNode node) {
        this.node = node;
    }

    /** @return the r:embed relationship id of the picture part, or null */
    public Value<String> getEmbed() {
        String id = node.getAttribute("r:embed");
        if (id == null) {
            id = node.getAttribute("embed");
        }
        return Value.of(id);
    }
}
