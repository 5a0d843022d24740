/*
 * Stand-in for the office framework's DrawingML a:tab model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.TextTabAlignType;

public class TextTabStop {

    private final XmlNode node;

    public TextTabStop(XmlNode node) {
        this.node = node;
    }

    /** @return the position in EMU */
    public Value<Integer> getPosition() {
        Integer p = node.getInt("pos");
        return new Value<Integer>(p == null ? Integer.valueOf(0) : p);
    }

    /** @return the alignment (left when absent) */
    public TextTabAlignType getAlignment() {
        TextTabAlignType t = TextTabAlignType.fromValue(node.getAttribute("algn"));
        return t == null ? TextTabAlignType.l : t;
    }
}
