/*
 * Stand-in for the office framework's DrawingML list style (a:lstStyle, p:titleStyle,
 * p:bodyStyle, p:otherStyle, p:defaultTextStyle).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ListStyle {

    private final XmlNode node;

    public ListStyle(XmlNode node) {
        this.node = node;
    }

    /** @return the properties of level n (1..9), or null */
    public ParagraphProperties getLevel(int n) {
        XmlNode l = node.getChild("lvl" + n + "pPr");
        return l == null ? null : new ParagraphProperties(l);
    }

    public ParagraphProperties getLevel1() {
        return getLevel(1);
    }

    public ParagraphProperties getLevel2() {
        return getLevel(2);
    }

    public ParagraphProperties getLevel3() {
        return getLevel(3);
    }

    public ParagraphProperties getLevel4() {
        return getLevel(4);
    }

    public ParagraphProperties getLevel5() {
        return getLevel(5);
    }
}
