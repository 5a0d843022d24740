/*
 * Stand-in for the office framework's DrawingML theme result model (a:theme).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeTextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ThemeModel {

    private final XmlNode node;
    private Theme theme;

    public ThemeModel(XmlNode node) {
        this.node = node;
    }

    /** @return the theme read from the a:theme element (made once) */
    public ThemeTextMapper getTextMapper() {
        if (theme == null) {
            theme = new Theme(new DrawingStyleModel(node));
        }
        return theme;
    }
}
