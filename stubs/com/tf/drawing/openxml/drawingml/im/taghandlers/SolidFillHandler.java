/*
 * Stand-in for the office framework's DrawingML tag handler of a:solidFill.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.SolidFillModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class SolidFillHandler extends TagHandler {

    public SolidFillHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new SolidFillModel(node, importer);
    }
}
