/*
 * Stand-in for the office framework's DrawingML text font model (a:latin, a:ea, a:cs, a:buFont).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class TextFont {

    private final String typeface;

    public TextFont(XmlNode node) {
        String t = node.getAttribute("typeface");
        typeface = t == null ? "" : t;
    }

    /** @return the font element itself (the CT_TextFont of a:latin, a:ea, a:cs, a:buFont) */
    public TextFont getFont() {
        return this;
    }

    /** @return the typeface, possibly a theme token such as +mj-lt ("" when absent) */
    public String getTypeface() {
        return typeface;
    }
}
