/*
 * Stand-in for the office framework's DrawingML element holder of a:stCxn / a:endCxn.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ConnectionModel extends ConnectionHolder {

    private final XmlNode node;

    public ConnectionModel(XmlNode node) {
        this.node = node;
    }

    /** @return the element's model */
    public Object getValue() {
        return new com.tf.drawing.openxml.drawingml.defaultImpl.model.ConnectionModel(node);
    }
}
