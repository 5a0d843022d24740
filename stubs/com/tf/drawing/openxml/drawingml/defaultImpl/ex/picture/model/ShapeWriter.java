/*
 * Stand-in for the office framework's DrawingML shape writer (ShapeWriter), which can't be had: it
 * writes a shape's id, preset geometry and bounds (xfrm, in EMU) as an sp element.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.picture.model;

import java.awt.Rectangle;

import com.tf.drawing.PageLayout;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlBuilder;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlStore;

public class ShapeWriter
{
    /** EMU per model unit (a twip). */
    private static final long EMU_PER_TWIP = 635;

    private final ShowXmlBuilder builder;
    private final ShowXmlStore store;

    public ShapeWriter(ShowXmlBuilder builder, ShowXmlStore store)
    {
        this.builder = builder;
        this.store = store;
    }

    public ShowXmlStore getStore()
    {
        return store;
    }

    public void writeShape(PageLayout shape)
    {
        String id = String.valueOf(shape.getShapeId());
        builder.start("sp");
        builder.start("nvSpPr");
        builder.empty("cNvPr", "id", id, "name", "Shape " + id);
        builder.end("nvSpPr");
        builder.start("spPr");
        Rectangle r = shape.getRect();
        if (r != null) {
            builder.start("xfrm");
            builder.empty("off", "x", String.valueOf(r.x * EMU_PER_TWIP), "y", String.valueOf(r.y * EMU_PER_TWIP));
            builder.empty("ext", "cx", String.valueOf(r.width * EMU_PER_TWIP), "cy", String.valueOf(r.height * EMU_PER_TWIP));
            builder.end("xfrm");
        }
        builder.empty("prstGeom", "prst", "shape" + shape.getShapeType());
        builder.end("spPr");
        builder.end("sp");
    }
}
