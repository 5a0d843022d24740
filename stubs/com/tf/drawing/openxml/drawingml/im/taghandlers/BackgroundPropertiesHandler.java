/*
 * Stand-in for the office framework's DrawingML tag handler of a:bgPr (background fill
 * properties).
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.BackgroundFillModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class BackgroundPropertiesHandler extends TagHandler {

    public BackgroundPropertiesHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new BackgroundFillModel(node, importer);
    }
}
