/*
 * Stand-in for the office framework's DrawingML tag handler of a:themeOverride.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model.ThemeOverrideModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ThemeOverrideHandler extends TagHandler {

    public ThemeOverrideHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ThemeOverrideModel(node);
    }
}
