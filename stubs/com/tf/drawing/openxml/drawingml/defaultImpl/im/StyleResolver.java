/*
 * Stand-in for the office framework's style resolver: the theme (or a theme with an override over
 * it) that DrawingML colours, fonts and style references resolve against.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.StyleValue;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.FillStyleContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LayoutContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.NamedContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapeContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.TextContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ColorMapOverride;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeFontType;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.DrawingStyleModel;
import com.tf.drawing.openxml.drawingml.simpletypes.STEnumType;
import com.tf.drawing.openxml.drawingml.simpletypes.STUnitType;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;

import java.awt.Color;

/**
 * The lookups (find..., resolve..., getModel, addListener) are what a resolver implements; the
 * theme members work through them, so a resolver that layers an override over a theme resolves
 * colours through the override first.
 */
public interface StyleResolver extends ThemeTextMapper {

    NamedContext findContextByName(String name);

    DrawingStyleModel getModel();

    NamedContext findContextByIndex(int index, String name);

    ShapeContext findShapeContext(int index);

    TextContext findTextContext(int index);

    ShapeContext findPictureContext(int index);

    String resolveThemeColor(ThemeColorTable table, String key);

    LayoutContext findLayoutContext(int index);

    StyleValue resolveEnumValue(STEnumType type);

    StyleValue resolveUnitValue(STUnitType type);

    void addListener(StyleListener listener);

    default DrawingMLColor getSchemeColor(SchemeColorValue value) {
        if (value == null) {
            return null;
        }
        String slot = resolveThemeColor(ThemeColorTable.COLOR_MAP, value.getValue());
        if (slot == null) {
            slot = value.getValue();
        }
        String hex = resolveThemeColor(ThemeColorTable.COLOR_SCHEME, slot);
        if (hex == null) {
            return null;
        }
        return new DrawingMLColor(new Color(Integer.parseInt(hex, 16)));
    }

    default String getFontName(ThemeFontType type, String script) {
        return getModel().getFontName(type);
    }

    default FillStyleContext getFillStyleContext(int index) {
        return getModel().getFillStyleContext(index);
    }

    default void setColorMapper(ShowColorMapper mapper) {
        getModel().setColorMapper(mapper);
    }

    default void setColorMapOverride(ColorMapOverride override) {
        getModel().setColorMapOverride(override);
    }

    default void restore(StyleOverrideResolver state) {
        getModel().setStyleLayer(state);
    }
}
