/*
 * Stand-in for the office framework's DrawingML tag handler of a list style (a:lstStyle,
 * p:titleStyle, p:bodyStyle, p:otherStyle, p:notesStyle, p:defaultTextStyle).
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ListStyle;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ListStyleHandler extends TagHandler {

    public ListStyleHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ListStyle(node);
    }
}
