/*
 * Stand-in for the office framework's DrawingML a:solidFill result model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class SolidFillModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public SolidFillModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    /** @return the fill's colour, scheme colours resolved through the importer's theme */
    public ColorContext getColorContext() {
        ColorModel m = ColorModel.readChild(node);
        return new ColorContext(m == null ? null : m.toDrawingMLColor(importer.getTextMapper()));
    }
}
