/*
 * Stand-in for the office framework's colour mapping of a master (p:clrMap): the mapped colour
 * names to the theme's colour scheme slots.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.Theme;
import com.tf.drawing.openxml.drawingml.simpletypes.ColorSchemeIndex;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColor;

import java.util.HashMap;
import java.util.Map;

public class ColorMapping {

    private final Theme theme;
    private Map map = new HashMap();

    public ColorMapping(Theme theme) {
        this.theme = theme;
    }

    /** @param map SchemeColor -> ColorSchemeIndex (p:clrMap) */
    public void setMapping(Map map) {
        this.map = map;
    }

    /** @return the colour scheme slot of a mapped name, or null when it is not mapped */
    public String map(String key) {
        SchemeColor k = SchemeColor.fromValue(key);
        Object v = k == null ? null : map.get(k);
        return v instanceof ColorSchemeIndex ? ((ColorSchemeIndex) v).getValue() : null;
    }
}
