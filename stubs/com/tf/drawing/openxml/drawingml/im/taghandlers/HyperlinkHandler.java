/*
 * Stand-in for the office framework's DrawingML tag handler of a:hlinkClick / a:hlinkHover.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.HyperlinkModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class HyperlinkHandler extends TagHandler {

    public HyperlinkHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new HyperlinkModel(node);
    }
}
