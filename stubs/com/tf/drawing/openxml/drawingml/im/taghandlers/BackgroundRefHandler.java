/*
 * Stand-in for the office framework's DrawingML tag handler of p:bgRef.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.StyleReferenceHolder;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class BackgroundRefHandler extends TagHandler {

    public BackgroundRefHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new StyleReferenceHolder(node);
    }
}
