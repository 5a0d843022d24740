/*
 * Stand-in for the office framework's DrawingML tag handler of a:prstGeom: the result is the
 * preset name.
 */
package com.tf.drawing.openxml.drawingml.im.taghandlers;

import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.TagHandler;

public class PresetGeometryHandler extends TagHandler {

    public PresetGeometryHandler(ElementImporter importer) {
        super(importer);
    }

    protected Object createResult() {
        return node.getAttribute("prst");
    }
}
