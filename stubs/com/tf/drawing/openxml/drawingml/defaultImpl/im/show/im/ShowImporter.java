/*
 * Stand-in for the office framework's DrawingML importer of presentation elements (fills, shape
 * properties, styles, transforms).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;

public class ShowImporter extends ElementImporter {

    /**
     * @param shapeHandler loads pictures (null where the element has none)
     * @param textMapper the theme scheme colours resolve against (null: none)
     */
    public ShowImporter(ShowImportContext context, ShapeImportHandler shapeHandler, TextMapper textMapper) {
        super(context, shapeHandler, textMapper, null);
    }
}
