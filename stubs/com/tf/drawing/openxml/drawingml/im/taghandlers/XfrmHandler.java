/*
 * Stand-in for the office framework's DrawingML tag handler of an xfrm: a group transform when it
 * has a child offset or extent, else a shape transform.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.GroupXfrmModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.XfrmModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class XfrmHandler extends TagHandler {

    public XfrmHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        if (node.getChild("chOff") != null || node.getChild("chExt") != null) {
            return new GroupXfrmModel(node);
        }
        return new XfrmModel(node);
    }
}
