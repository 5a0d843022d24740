/*
 * Stand-in for the office framework's DrawingML a:buChar model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BulletCharacter {

    private final String character;

    public BulletCharacter(XmlNode node) {
        String c = node.getAttribute("char");
        character = c == null ? "" : c;
    }

    public String getCharacter() {
        return character;
    }
}
