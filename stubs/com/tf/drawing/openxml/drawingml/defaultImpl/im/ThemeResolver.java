/*
 * Stand-in for the office framework's theme resolver: scheme colours and theme fonts of the theme
 * in use.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.theme.ThemeFontType;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;

public interface ThemeResolver {

    /**
     * @return the colour of the scheme colour name (a mapped name such as bg1 goes through the
     *         colour map first), or null when the theme has none
     */
    DrawingMLColor getSchemeColor(SchemeColorValue value);

    /** @return the theme font's typeface ("" when the theme names none) */
    String getFontName(ThemeFontType type, String script);
}
