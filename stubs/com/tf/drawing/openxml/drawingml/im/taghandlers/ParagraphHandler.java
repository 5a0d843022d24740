/*
 * Stand-in for the office framework's DrawingML tag handler of a:p.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.TextParagraph;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ParagraphHandler extends TagHandler {

    public ParagraphHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new TextParagraph(node);
    }
}
