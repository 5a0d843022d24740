/*
 * Stand-in for the office framework's DrawingML shape properties result model (p:spPr).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class ShapePropertiesModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public ShapePropertiesModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    public ShapePropertiesContext getShapeContext() {
        return ShapePropertiesContext.read(node, importer.getTextMapper(), importer.getShapeHandler());
    }
}
