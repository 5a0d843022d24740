/*
 * Stand-in for the office framework's DrawingML importer of a picture shape's picture.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;

public class PictureImporter extends ElementImporter {

    public PictureImporter(PictureImportContext context, ShapeImportHandler shapeHandler, TextMapper textMapper,
            ShowColorMapper colorMapper) {
        super(context, shapeHandler, textMapper, colorMapper);
    }
}
