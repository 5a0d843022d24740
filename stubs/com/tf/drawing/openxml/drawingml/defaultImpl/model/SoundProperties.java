/*
 * Stand-in for the office framework's DrawingML a:snd model (embedded sound of a hyperlink).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.im.XmlNode;
import com.tf.drawing.openxml.drawingml.im.taghandlers.base.EmbedIdValue;

public class SoundProperties {

    private final XmlNode node;

    public SoundProperties(XmlNode node) {
        this.node = node;
    }

    public String getName() {
        return node.getAttribute("name");
    }

    public Boolean getBuiltIn() {
        return node.getBoolean("builtIn");
    }

    public EmbedIdValue getEmbed() {
        String id = node.getAttribute("r:embed");
        if (id == null) {
            id = node.getAttribute("embed");
        }
        return id == null ? null : new EmbedIdValue(id);
    }
}
