/*
 * Stand-in for the office framework's DrawingML hyperlink properties (a:hlinkClick,
 * a:hlinkHover).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.RelationshipIdValue;

public class HyperlinkProperties {

    protected final XmlNode node;

    public HyperlinkProperties(XmlNode node) {
        this.node = node;
    }

    public String getAction() {
        return node.getAttribute("action");
    }

    public String getTooltip() {
        return node.getAttribute("tooltip");
    }

    public String getTgtFrame() {
        return node.getAttribute("tgtFrame");
    }

    public String getInvalidUrl() {
        return node.getAttribute("invalidUrl");
    }

    public Boolean getHistory() {
        return node.getBoolean("history");
    }

    public Boolean getHighlightClick() {
        return node.getBoolean("highlightClick");
    }

    public Boolean getEndSnd() {
        return node.getBoolean("endSnd");
    }

    /** @return the r:id of the link target, or null */
    public RelationshipIdValue getRelationshipId() {
        String id = node.getAttribute("r:id");
        if (id == null) {
            id = node.getAttribute("id");
        }
        return id == null || id.length() == 0 ? null : new RelationshipIdValue(id);
    }

    public SoundProperties getSound() {
        XmlNode snd = node.getChild("snd");
        return snd == null ? null : new SoundProperties(snd);
    }
}
