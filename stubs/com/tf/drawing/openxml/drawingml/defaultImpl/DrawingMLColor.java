/*
 * Stand-in for the office framework's DrawingML colour: a base colour (or the style placeholder
 * phClr) with its transforms; its value is the transformed RGB.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl;

import com.tf.drawing.DrawingColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.color.operations.ColorOperations;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawingMLColor extends DrawingColor {

    /** the colour before the transforms; null for the style placeholder colour (phClr) */
    private final Color base;
    private final List<ColorTransform> transforms = new ArrayList<ColorTransform>();

    public DrawingMLColor(Color base) {
        super(base == null ? Color.BLACK : base);
        this.base = base;
        update();
    }

    /** @return a placeholder colour (phClr): the colour of the style reference that uses it */
    public static DrawingMLColor createPlaceholder() {
        return new DrawingMLColor((Color) null);
    }

    public boolean isPlaceholder() {
        return base == null;
    }

    /** @return the colour before its transforms (null for a placeholder) */
    public Color getBaseColor() {
        return base;
    }

    public void addTransform(ColorTransform t) {
        transforms.add(t);
        update();
    }

    public List<ColorTransform> getTransforms() {
        return transforms;
    }

    /** Replaces the transforms by the ones in the list (ColorTransform entries). */
    public void setOperations(ColorOperations operations) {
        transforms.clear();
        if (operations != null) {
            for (Iterator i = operations.getOperations().iterator(); i.hasNext();) {
                Object o = i.next();
                if (o instanceof ColorTransform) {
                    transforms.add((ColorTransform) o);
                }
            }
        }
        update();
    }

    private void update() {
        setType(TYPE_RGB);
        setValue(getAwtColor((Shape2) null).getRGB() & 0xFFFFFF);
    }

    /** @return the colour with its transforms applied, alpha included */
    public Color getAwtColor(Shape2 shape) {
        Color c = base == null ? Color.BLACK : base;
        for (ColorTransform t : transforms) {
            c = t.apply(c);
        }
        return c;
    }

    /** @return the alpha after the transforms, 0..255 */
    public int getAlpha() {
        return getAwtColor((Shape2) null).getAlpha();
    }

    /**
     * Resolves a placeholder colour against the colour of a style reference: the reference's
     * colour with this colour's transforms after its own. A colour that is no placeholder is
     * returned as it is.
     */
    public DrawingMLColor resolve(DrawingMLColor context) {
        if (!isPlaceholder() || context == null) {
            return this;
        }
        DrawingMLColor resolved = new DrawingMLColor(context.getBaseColor());
        for (ColorTransform t : context.getTransforms()) {
            resolved.transforms.add(t);
        }
        for (ColorTransform t : transforms) {
            resolved.transforms.add(t);
        }
        resolved.update();
        return resolved;
    }
}
