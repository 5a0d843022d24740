/*
 * Stand-in for the office framework's DrawingML tag handler of p:style.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.ShapeStyleModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ShapeStyleHandler extends TagHandler {

    public ShapeStyleHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ShapeStyleModel(node, importer);
    }
}
