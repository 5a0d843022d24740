/*
 * Stand-in for the office framework's DrawingML shape properties context (p:spPr).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.EffectStyle;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ShapeImportHandler;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model.XfrmTransform;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

public class ShapePropertiesContext extends PictureContext {

    /** the fill elements of EG_FillProperties */
    public static final String[] FILLS = {"noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill"};

    public ShapePropertiesContext() {
    }

    /** Reads p:spPr / p:grpSpPr: xfrm, preset geometry, fill, line and effects. */
    public static ShapePropertiesContext read(XmlNode spPr, ThemeResolver theme, ShapeImportHandler pictures) {
        ShapePropertiesContext c = new ShapePropertiesContext();
        XmlNode xfrm = spPr.getChild("xfrm");
        if (xfrm != null) {
            XfrmTransform t = new XfrmTransform(xfrm);
            c.setAnchor(t.getBounds());
            c.setRotation(t.getRotation());
        }
        XmlNode geom = spPr.getChild("prstGeom");
        if (geom != null) {
            c.setGeometry(geom.getAttribute("prst"));
        }
        XmlNode fill = spPr.getChildOf(FILLS);
        if (fill != null) {
            c.setFill(FillStyleContext.read(fill, theme, pictures));
        }
        XmlNode ln = spPr.getChild("ln");
        if (ln != null) {
            c.setLine(LineContext.read(ln, theme, pictures));
        }
        XmlNode effects = spPr.getChild("effectLst");
        if (effects != null) {
            c.setEffect(readShadow(effects, theme));
        }
        return c;
    }

    /** @return the shadow of an effect list as the shape model's effect, or null */
    public static EffectStyle readShadow(XmlNode effectLst, ThemeResolver theme) {
        XmlNode shadow = effectLst.getChildOf(new String[] {"outerShdw", "prstShdw", "innerShdw"});
        if (shadow == null) {
            return null;
        }
        EffectStyle effect = new EffectStyle();
        ColorModel m = ColorModel.readChild(shadow);
        if (m != null) {
            effect.setColor(m.toDrawingMLColor(theme));
        }
        return effect;
    }
}
