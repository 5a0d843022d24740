/*
 * Stand-in for the office framework's DrawingML picture of a picture shape (p:blipFill).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.BlipContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class PictureBlipFillModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public PictureBlipFillModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    /** @return the picture; it is loaded into the document when first asked */
    public BlipContext getBlipContext() {
        return new BlipContext(FillStyleContext.read(node, importer.getTextMapper(), importer.getShapeHandler()));
    }
}
