/*
 * Stand-in for the office framework's DrawingML picture fill of a shape or background (a:blipFill
 * as a fill).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class ShowBlipFillModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public ShowBlipFillModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    /** @return the picture fill; its picture is loaded into the document when first asked */
    public FillStyleContext getFillContext() {
        return FillStyleContext.read(node, importer.getTextMapper(), importer.getShapeHandler());
    }
}
