/*
 * Stand-in for the office framework's DrawingML a:bodyPr model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.simpletypes.TextAnchoringType;
import com.tf.drawing.openxml.drawingml.simpletypes.TextWrappingType;

public class BodyProperties {

    private final XmlNode node;

    public BodyProperties(XmlNode node) {
        this.node = node;
    }

    /** @return ShapeAutoFit, NormalAutoFit or NoAutoFit, or null */
    public Value<Object> getAutoFit() {
        if (node.getChild("spAutoFit") != null) {
            return new Value<Object>(new ShapeAutoFit());
        } else if (node.getChild("normAutofit") != null) {
            return new Value<Object>(new NormalAutoFit());
        } else if (node.getChild("noAutofit") != null) {
            return new Value<Object>(new NoAutoFit());
        }
        return null;
    }

    public TextWrappingType getWrap() {
        return TextWrappingType.fromValue(node.getAttribute("wrap"));
    }

    public TextAnchoringType getAnchor() {
        return TextAnchoringType.fromValue(node.getAttribute("anchor"));
    }

    public Boolean getAnchorCenter() {
        return node.getBoolean("anchorCtr");
    }
}
