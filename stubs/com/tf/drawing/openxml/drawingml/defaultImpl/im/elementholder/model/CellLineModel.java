/*
 * Stand-in for the office framework's DrawingML border line of a table cell (a:lnL, a:lnR, a:lnT,
 * a:lnB).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineContext;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class CellLineModel {

    private final XmlNode node;

    public CellLineModel(XmlNode node) {
        this.node = node;
    }

    /** @return which border: lnL, lnR, lnT or lnB */
    public String getSide() {
        return node.getName();
    }

    public LineContext getLine(ThemeResolver theme) {
        return LineContext.read(node, theme, null);
    }
}
