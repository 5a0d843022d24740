/*
 * Stand-in for the office framework's DrawingML theme: the theme part of a master, resolving
 * scheme colours through the master's colour map, theme fonts and style matrix fills.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.StyleValue;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LayoutContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.NamedContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapeContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.TextContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapping;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.simpletypes.STEnumType;
import com.tf.drawing.openxml.drawingml.simpletypes.STUnitType;

public class Theme implements StyleResolver {

    private final DrawingStyleModel model;

    public Theme(DrawingStyleModel model) {
        this.model = model;
        model.setOwner(this);
    }

    public DrawingStyleModel getModel() {
        return model;
    }

    /** Sets the colour map of the master that uses this theme. */
    public void setColorMapping(ColorMapping mapping) {
        model.setColorMapping(mapping);
    }

    public String resolveThemeColor(ThemeColorTable table, String key) {
        return model.resolveThemeColor(table, key);
    }

    /** A theme has no named entries beyond its fill styles: see findShapeContext. */
    public NamedContext findContextByName(String name) {
        return null;
    }

    public NamedContext findContextByIndex(int index, String name) {
        return findShapeContext(index);
    }

    /** @return the fill style at the style matrix index (1..999 fills, 1001.. backgrounds) */
    public ShapeContext findShapeContext(int index) {
        return model.getFillStyleContext(index);
    }

    /** A theme holds no text styles (they are in the masters). */
    public TextContext findTextContext(int index) {
        return null;
    }

    /** @return the background fill style at the (1-based) index */
    public ShapeContext findPictureContext(int index) {
        return model.getFillStyleContext(1000 + index);
    }

    /** A theme holds no layouts. */
    public LayoutContext findLayoutContext(int index) {
        return null;
    }

    /** A theme defines no enumerated style values. */
    public StyleValue resolveEnumValue(STEnumType type) {
        return null;
    }

    /** A theme defines no measured style values. */
    public StyleValue resolveUnitValue(STUnitType type) {
        return null;
    }

    public void addListener(StyleListener listener) {
        model.addListener(listener);
    }

    public String toString() {
        return "Theme " + model.getName();
    }
}
