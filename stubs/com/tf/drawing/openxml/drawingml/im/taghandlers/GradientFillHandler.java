/*
 * Stand-in for the office framework's DrawingML tag handler of a:gradFill.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GradientFillModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class GradientFillHandler extends TagHandler {

    public GradientFillHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new GradientFillModel(node, importer);
    }
}
