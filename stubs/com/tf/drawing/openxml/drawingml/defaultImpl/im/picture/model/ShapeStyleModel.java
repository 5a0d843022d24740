/*
 * Stand-in for the office framework's DrawingML shape style result model (p:style: lnRef,
 * fillRef, effectRef, fontRef).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.FillStyle;
import com.tf.drawing.GradientStop;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.StyleResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeTextMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LineContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapePropertiesContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.StyleMatrixReference;
import com.tf.drawing.openxml.drawingml.im.ElementImporter;
import com.tf.drawing.openxml.drawingml.im.XmlNode;


public class ShapeStyleModel {

    private final XmlNode node;
    private final ElementImporter importer;

    public ShapeStyleModel(XmlNode node, ElementImporter importer) {
        this.node = node;
        this.importer = importer;
    }

    private ThemeTextMapper theme() {
        TextMapper m = importer.getTextMapper();
        return m instanceof ThemeTextMapper ? (ThemeTextMapper) m : null;
    }

    private DrawingMLColor refColor(StyleMatrixReference ref) {
        ColorModel m = ref.getColor();
        return m == null ? null : m.toDrawingMLColor(importer.getTextMapper());
    }

    /**
     * @return the shape properties the style's references give: the theme's fill style and line
     *         style at the references' indexes, their placeholder colours taken from the references
     */
    public ShapePropertiesContext getStyleContext() {
        ShapePropertiesContext c = new ShapePropertiesContext();
        ThemeTextMapper theme = theme();
        XmlNode fillRef = node.getChild("fillRef");
        if (fillRef != null && theme != null) {
            StyleMatrixReference ref = new StyleMatrixReference(fillRef);
            FillStyleContext style = theme.getFillStyleContext(ref.getIndex().getValue().intValue());
            if (style != null) {
                FillStyleContext fill = new FillStyleContext();
                fill.copyFrom(style);
                resolve(fill, refColor(ref));
                c.setFill(fill);
            }
        }
        XmlNode lnRef = node.getChild("lnRef");
        if (lnRef != null && theme instanceof StyleResolver) {
            StyleMatrixReference ref = new StyleMatrixReference(lnRef);
            XmlNode ln = ((StyleResolver) theme).getModel().getLineStyle(ref.getIndex().getValue().intValue());
            if (ln != null) {
                LineContext line = LineContext.read(ln, theme, null);
                if (line.getFill() != null) {
                    FillStyleContext fill = new FillStyleContext();
                    fill.copyFrom(line.getFill());
                    resolve(fill, refColor(ref));
                    line.setFill(fill);
                }
                c.setLine(line);
            }
        }
        return c;
    }

    private static void resolve(FillStyleContext fill, DrawingMLColor color) {
        if (color == null) {
            return;
        }
        if (fill.getColor() != null) {
            fill.setColor(fill.getColor().resolve(color));
        }
        GradientStop[] stops = fill.getGradientStops();
        if (stops != null) {
            for (int i = 0; i < stops.length; i++) {
                stops[i] = new GradientStop(((DrawingMLColor) stops[i].getColor()).resolve(color),
                        stops[i].getPosition());
            }
        }
    }

    /** @return the fill reference (a:fillRef), or null */
    public StyleMatrixReference getFillReference() {
        XmlNode ref = node.getChild("fillRef");
        return ref == null ? null : new StyleMatrixReference(ref);
    }

    /** @return the effect reference's colour as a fill (what the shape's effect takes), never null */
    public FillStyle getEffectReference() {
        FillStyle fill = new FillStyle();
        XmlNode ref = node.getChild("effectRef");
        if (ref != null) {
            DrawingMLColor c = refColor(new StyleMatrixReference(ref));
            if (c != null) {
                fill.setColor(c);
            }
        }
        return fill;
    }
}
