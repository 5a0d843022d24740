/*
 * Stand-in for the office framework's DrawingML element holder of a:p.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class TextParagraph extends ParagraphHolder {

    private final XmlNode node;

    public TextParagraph(XmlNode node) {
        this.node = node;
    }

    /** @return the element's model */
    public Object getValue() {
        return new com.tf.drawing.openxml.drawingml.defaultImpl.model.TextParagraph(node);
    }
}
