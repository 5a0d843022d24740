/*
 * Stand-in for the office framework's DrawingML theme override result model (a:themeOverride).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeOverride;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ThemeOverrideModel {

    private final XmlNode node;

    public ThemeOverrideModel(XmlNode node) {
        this.node = node;
    }

    public ThemeOverride getThemeOverride() {
        return new ThemeOverride(new DrawingStyleModel(node));
    }
}
