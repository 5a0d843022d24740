/*
 * Part of the stand-in for the office framework's DrawingML model: a colour element
 * (EG_ColorChoice) with its transforms.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ColorTransform;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.ThemeResolver;
import com.tf.drawing.openxml.drawingml.im.XmlNode;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class ColorModel {

    /** the local names of the colour elements (EG_ColorChoice) */
    public static final String[] NAMES = {"srgbClr", "schemeClr", "sysClr", "prstClr", "hslClr", "scrgbClr"};

    private final List<ColorTransform> transforms = new ArrayList<ColorTransform>();

    protected ColorModel(XmlNode node) {
        for (XmlNode t : node.getChildren()) {
            Integer v = t.getInt("val");
            transforms.add(new ColorTransform(t.getName(), v == null ? 0 : v.intValue()));
        }
    }

    public List<ColorTransform> getTransforms() {
        return transforms;
    }

    /** @return the colour before the transforms; null when it cannot be known (phClr, no theme) */
    protected abstract Color getBase(ThemeResolver theme);

    /** @return the colour with its transforms, scheme colours resolved through the theme */
    public DrawingMLColor toDrawingMLColor(ThemeResolver theme) {
        DrawingMLColor color;
        if (this instanceof SchemeColor && ((SchemeColor) this).getValue() != null
                && ((SchemeColor) this).getValue().name().equals("phClr")) {
            color = DrawingMLColor.createPlaceholder();
        } else {
            Color base = getBase(theme);
            color = new DrawingMLColor(base == null ? Color.BLACK : base);
        }
        for (ColorTransform t : transforms) {
            color.addTransform(t);
        }
        return color;
    }

    /** @return the model of the colour element, or null when the node is no colour element */
    public static ColorModel read(XmlNode node) {
        if (node == null) {
            return null;
        }
        String n = node.getName();
        if (n.equals("srgbClr")) {
            return new SrgbColor(node);
        } else if (n.equals("schemeClr")) {
            return new SchemeColor(node);
        } else if (n.equals("sysClr")) {
            return new SystemColor(node);
        } else if (n.equals("prstClr")) {
            return new PresetColor(node);
        } else if (n.equals("hslClr")) {
            return new HslColor(node);
        } else if (n.equals("scrgbClr")) {
            return new ScRgbColor(node);
        }
        return null;
    }

    /** @return the model of the first colour element below the node, or null */
    public static ColorModel readChild(XmlNode parent) {
        return parent == null ? null : read(parent.getChildOf(NAMES));
    }
}
