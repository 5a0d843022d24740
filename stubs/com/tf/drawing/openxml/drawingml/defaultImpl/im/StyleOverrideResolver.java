/*
 * Stand-in for the office framework's style override resolver: the lookups a theme override
 * answers before the theme (null when it does not define the entry).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.StyleValue;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.LayoutContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ShapeContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.TextContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeColorTable;
import com.tf.drawing.openxml.drawingml.simpletypes.STEnumType;
import com.tf.drawing.openxml.drawingml.simpletypes.STUnitType;

public interface StyleOverrideResolver {

    ShapeContext findShapeContext(int index);

    TextContext findTextContext(int index);

    ShapeContext findPictureContext(int index);

    /** @return the table's entry for the key, or null when this resolver does not define it */
    String resolveThemeColor(ThemeColorTable table, String key);

    LayoutContext findLayoutContext(int index);

    StyleValue resolveEnumValue(STEnumType type);

    StyleValue resolveUnitValue(STUnitType type);

    void addListener(StyleListener listener);
}
