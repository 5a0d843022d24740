/*
 * Stand-in for the office framework's DrawingML a:buFont model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class BulletFont {

    private final TextFont font;

    public BulletFont(XmlNode node) {
        font = new TextFont(node);
    }

    public TextFont getFont() {
        return font;
    }
}
