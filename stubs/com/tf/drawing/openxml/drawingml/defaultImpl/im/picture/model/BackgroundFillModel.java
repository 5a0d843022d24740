/*
 * Stand-in for the office framework's DrawingML a:bgPr result model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class BackgroundFillModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public BackgroundFillModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    /** @return the fill, colours resolved through the importer's theme */
    public FillStyleContext getFillContext() {
        XmlNode fill = node;
        if (!fill.getName().endsWith("Fill")) {
            fill = node.getChildOf(ShapePropertiesContext.FILLS);
        }
        return fill == null ? new FillStyleContext()
                : FillStyleContext.read(fill, importer.getTextMapper(), importer.getShapeHandler());
    }
}
