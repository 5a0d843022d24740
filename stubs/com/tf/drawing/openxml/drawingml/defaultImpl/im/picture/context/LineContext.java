/*
 * Part of the stand-in for the office framework's DrawingML shape contexts: a line (a:ln) read
 * with its width, fill and dash, made into the shape model's LineFormat.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.BorderFormat;
import com.tf.drawing.LineFormat;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class LineContext {

    private Integer width;
    private FillStyleContext fill;
    private String dash;

    public LineContext() {
    }

    /** Reads an a:ln element (or a table cell border, a:lnL ...). */
    public static LineContext read(XmlNode ln, ThemeResolver theme, ShapeImportHandler pictures) {
        LineContext c = new LineContext();
        c.width = ln.getInt("w");
        XmlNode f = ln.getChildOf(new String[] {"noFill", "solidFill", "gradFill", "pattFill"});
        if (f != null) {
            c.fill = FillStyleContext.read(f, theme, pictures);
        }
        XmlNode d = ln.getChild("prstDash");
        if (d != null) {
            c.dash = d.getAttribute("val");
        }
        return c;
    }

    public FillStyleContext getFill() {
        return fill;
    }

    public void setFill(FillStyleContext fill) {
        this.fill = fill;
    }

    /** Fills in what this line leaves open from another (a style's line). */
    public void merge(LineContext other) {
        if (other == null) {
            return;
        }
        if (width == null) {
            width = other.width;
        }
        if (fill == null) {
            fill = other.fill;
        }
        if (dash == null) {
            dash = other.dash;
        }
    }

    /** @return the line as the shape model's line format */
    public LineFormat createLine() {
        LineFormat line = new LineFormat();
        line.setSpecified(true);
        if (width != null) {
            line.setWidth(width.intValue() / 12700.0);
        }
        if (fill != null) {
            if (fill.getKind() == FillStyleContext.NONE) {
                line.setVisible(false);
            } else {
                line.setVisible(true);
                DrawingMLColor c = fill.getColor();
                if (c != null) {
                    line.setColor(c);
                    line.setOpacity(c.getAlpha() / 255.0);
                }
            }
        }
        if (dash != null && !dash.equals("solid")) {
            line.setStyle(dash.indexOf("dot") >= 0 || dash.indexOf("Dot") >= 0 ? BorderFormat.STYLE_DOT
                    : BorderFormat.STYLE_DASH);
        }
        return line;
    }
}
