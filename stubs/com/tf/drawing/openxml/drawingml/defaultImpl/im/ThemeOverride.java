/*
 * Stand-in for the office framework's DrawingML theme override (the themeOverride part of a
 * slide): the colour scheme and styles it puts over its master's theme.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.StyleValue;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LayoutContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapeContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.TextContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.simpletypes.STEnumType;
import com.tf.drawing.openxml.drawingml.simpletypes.STUnitType;

public class ThemeOverride implements ShapeStyleContext {

    private final DrawingStyleModel model;

    public ThemeOverride(DrawingStyleModel model) {
        this.model = model;
    }

    public DrawingStyleModel getModel() {
        return model;
    }

    /** @return the override's colour scheme entry; colour maps are not overridden here */
    public String resolveThemeColor(ThemeColorTable table, String key) {
        return table == ThemeColorTable.COLOR_SCHEME ? model.getSchemeColor(key) : null;
    }

    /** @return the override's fill style at the index, or null */
    public ShapeContext findShapeContext(int index) {
        return model.getFillStyleContext(index);
    }

    public TextContext findTextContext(int index) {
        return null;
    }

    public ShapeContext findPictureContext(int index) {
        return model.getFillStyleContext(1000 + index);
    }

    public LayoutContext findLayoutContext(int index) {
        return null;
    }

    public StyleValue resolveEnumValue(STEnumType type) {
        return null;
    }

    public StyleValue resolveUnitValue(STUnitType type) {
        return null;
    }

    public void addListener(StyleListener listener) {
        model.addListener(listener);
    }
}
