/*
 * Stand-in for the office framework's DrawingML connection model (a:stCxn, a:endCxn).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ConnectionModel {

    private final XmlNode node;

    public ConnectionModel(XmlNode node) {
        this.node = node;
    }

    /** @return the id of the connected shape */
    public Value<Long> getShapeRef() {
        Long id = node.getLong("id");
        return new Value<Long>(id == null ? Long.valueOf(0) : id);
    }

    /** @return the connection site index on that shape */
    public Integer getSiteIndex() {
        Integer idx = node.getInt("idx");
        return idx == null ? Integer.valueOf(0) : idx;
    }
}
