/*
 * Stand-in for the office framework's DrawingML shape writer: writes a drawing model shape as a
 * PresentationML p:sp element (id, xfrm, preset geometry, solid fill, line).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.ex.picture.model;

import com.tf.drawing.FillFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.PageLayout;
import com.tf.drawing.ShapeStyle;
import com.tf.drawing.RectShapeStyle;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlBuilder;
import com.tf.drawing.openxml.drawingml.defaultImpl.ex.show.ShowXmlStore;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PresetGeometries;

import java.awt.Color;
import java.awt.Rectangle;

public class ShapeWriter {

    /** EMU per twip */
    private static final int EMU_PER_TWIP = 635;

    private final ShowXmlBuilder builder;
    private final ShowXmlStore store;

    public ShapeWriter(ShowXmlBuilder builder, ShowXmlStore store) {
        this.builder = builder;
        this.store = store;
    }

    public ShowXmlStore getStore() {
        return store;
    }

    private static String hex(Color c) {
        return String.format("%06X", Integer.valueOf(c.getRGB() & 0xFFFFFF));
    }

    /** Writes the shape as a p:sp element: its id, bounds, rotation, geometry, fill and line. */
    public void writeShape(PageLayout shape) {
        builder.start("p:sp");
        builder.start("p:nvSpPr");
        builder.start("p:cNvPr").attribute("id", Integer.valueOf(shape.getShapeId()))
                .attribute("name", "Shape " + shape.getShapeId()).end();
        builder.empty("p:cNvSpPr");
        builder.empty("p:nvPr");
        builder.end();
        builder.start("p:spPr");
        ShapeStyle anchor = shape.getAnchor();
        if (anchor instanceof RectShapeStyle) {
            Rectangle r = ((RectShapeStyle) anchor).getBounds();
            builder.start("a:xfrm");
            if (shape.getRotation() != 0) {
                builder.attribute("rot", Long.valueOf(Math.round(shape.getRotation() * 60000)));
            }
            builder.start("a:off").attribute("x", Long.valueOf((long) r.x * EMU_PER_TWIP))
                    .attribute("y", Long.valueOf((long) r.y * EMU_PER_TWIP)).end();
            builder.start("a:ext").attribute("cx", Long.valueOf((long) r.width * EMU_PER_TWIP))
                    .attribute("cy", Long.valueOf((long) r.height * EMU_PER_TWIP)).end();
            builder.end();
        }
        String preset = PresetGeometries.toPreset(shape.getShapeType());
        if (preset != null) {
            builder.start("a:prstGeom").attribute("prst", preset).empty("a:avLst").end();
        }
        FillFormat fill = shape.getFillFormat();
        if (fill != null) {
            if (!fill.isFilled()) {
                builder.empty("a:noFill");
            } else if (fill.getColor() != null) {
                builder.start("a:solidFill").start("a:srgbClr")
                        .attribute("val", hex(fill.getColor().toColor(shape))).end().end();
            }
        }
        LineFormat line = shape.getLineFormat();
        if (line != null) {
            builder.start("a:ln").attribute("w", Long.valueOf(Math.round(line.getWidth() * 12700)));
            if (!line.isVisible()) {
                builder.empty("a:noFill");
            } else if (line.getColor() != null) {
                builder.start("a:solidFill").start("a:srgbClr")
                        .attribute("val", hex(line.getColor().toColor(shape))).end().end();
            }
            builder.end();
        }
        builder.end();
        builder.end();
    }
}
