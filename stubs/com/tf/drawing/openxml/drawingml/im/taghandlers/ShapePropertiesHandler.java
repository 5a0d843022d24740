/*
 * Stand-in for the office framework's DrawingML tag handler of p:spPr.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapePropertiesModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ShapePropertiesHandler extends TagHandler {

    public ShapePropertiesHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ShapePropertiesModel(node, importer);
    }
}
