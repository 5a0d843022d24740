/*
 * Stand-in for the office framework's DrawingML tag handler of a:stCxn / a:endCxn.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model.ConnectionModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class ConnectionHandler extends TagHandler {

    public ConnectionHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return new ConnectionModel(node);
    }
}
