/*
 * Stand-in for the office framework's DrawingML a:buAutoNum model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAutonumberScheme;

public class AutoNumberBullet {

    private final XmlNode node;

    public AutoNumberBullet(XmlNode node) {
        this.node = node;
    }

    public TextAutonumberScheme getScheme() {
        return TextAutonumberScheme.fromValue(node.getAttribute("type"));
    }

    /** @return the first number, or null for the default 1 */
    public Value<Integer> getStartAt() {
        return Value.of(node.getInt("startAt"));
    }
}
