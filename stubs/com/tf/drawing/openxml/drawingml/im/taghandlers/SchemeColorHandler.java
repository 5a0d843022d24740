/*
 * Stand-in for the office framework's DrawingML tag handler of a:schemeClr.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class SchemeColorHandler extends TagHandler {

    public SchemeColorHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return ColorModel.read(node);
    }
}
