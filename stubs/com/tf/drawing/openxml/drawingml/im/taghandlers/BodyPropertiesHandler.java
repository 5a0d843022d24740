/*
 * Stand-in for the office framework's DrawingML tag handler of a:bodyPr.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.BodyProperties;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class BodyPropertiesHandler extends TagHandler {

    public BodyPropertiesHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new BodyProperties(node);
    }
}
