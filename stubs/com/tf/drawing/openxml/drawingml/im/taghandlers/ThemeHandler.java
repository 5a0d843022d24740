/*
 * Stand-in for the office framework's DrawingML tag handler of a:theme: the result is the
 * ThemeModel.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.model.ThemeModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ThemeHandler extends TagHandler {

    public ThemeHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ThemeModel(node);
    }
}
