/*
 * Stand-in for the office framework's DrawingML tag handler of a:pattFill.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.PatternFillModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class PatternFillHandler extends TagHandler {

    public PatternFillHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new PatternFillModel(node, importer);
    }
}
