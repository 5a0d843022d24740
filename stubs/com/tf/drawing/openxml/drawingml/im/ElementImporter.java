/*
 * Stand-in for the office framework's DrawingML element importer: what the tag handlers of one
 * root element share (the import context, the shape callback, the theme and its colour mapper).
 */
package com.tf.drawing.openxml.drawingml.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;

public class ElementImporter {

    private final Object context;
    private final ShapeImportHandler shapeHandler;
    private final TextMapper textMapper;
    private ShowColorMapper colorMapper;

    protected ElementImporter(Object context, ShapeImportHandler shapeHandler, TextMapper textMapper,
            ShowColorMapper colorMapper) {
        this.context = context;
        this.shapeHandler = shapeHandler;
        this.textMapper = textMapper;
        this.colorMapper = colorMapper;
    }

    /** @return the callback that loads pictures and creates shapes, or null */
    public ShapeImportHandler getShapeHandler() {
        return shapeHandler;
    }

    /** @return the theme that scheme colours and theme fonts resolve against, or null */
    public TextMapper getTextMapper() {
        return textMapper;
    }

    /** @return the colour mapper, made over the text mapper on first use (null without a theme) */
    public ShowColorMapper getColorMapper() {
        if (colorMapper == null && textMapper != null) {
            colorMapper = new ShowColorMapper(textMapper);
        }
        return colorMapper;
    }
}
