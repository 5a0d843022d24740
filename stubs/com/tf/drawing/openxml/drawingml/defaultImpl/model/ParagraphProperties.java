/*
 * Stand-in for the office framework's DrawingML paragraph properties of a paragraph or list
 * level.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ParagraphProperties extends TextParagraphProperties {

    public ParagraphProperties(XmlNode node) {
        super(node);
    }
}
