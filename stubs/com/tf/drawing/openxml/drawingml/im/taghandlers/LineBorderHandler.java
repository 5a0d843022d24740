/*
 * Stand-in for the office framework's DrawingML tag handler of a table cell border (a:lnL, a:lnR,
 * a:lnT, a:lnB).
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.CellLineModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class LineBorderHandler extends TagHandler {

    public LineBorderHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new CellLineModel(node);
    }
}
