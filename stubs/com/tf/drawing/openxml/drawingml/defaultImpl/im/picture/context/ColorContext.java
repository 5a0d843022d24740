/*
 * Stand-in for the office framework's DrawingML colour context: a resolved colour element, split
 * into its base colour, its transforms and its alpha.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.color.operations.ColorOperations;
import com.tf.drawing.openxml.drawingml.defaultImpl.ColorTransform;
import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;

import java.awt.Color;

public class ColorContext {

    private final DrawingMLColor color;

    public ColorContext(DrawingMLColor color) {
        this.color = color;
    }

    /** @return the colour with all its transforms */
    public DrawingMLColor getColor() {
        return color;
    }

    /** @return the alpha after the transforms, 0..255 (255 opaque) */
    public int getAlpha() {
        return color == null ? 255 : color.getAlpha();
    }

    /** @return the colour before its transforms */
    public Color getBaseColor() {
        return color == null ? null : color.getBaseColor();
    }

    /** @return a new list of the colour's transforms other than the alpha ones */
    public ColorOperations getOperations() {
        ColorOperations ops = new ColorOperations();
        if (color != null) {
            for (ColorTransform t : color.getTransforms()) {
                if (!t.isAlpha()) {
                    ops.add(t);
                }
            }
        }
        return ops;
    }

    /** @return the alpha transform of the colour (fully opaque when it has none) */
    public ColorTransform getAlphaOperation() {
        return new ColorTransform("alpha", getAlpha() * 100000 / 255);
    }
}
