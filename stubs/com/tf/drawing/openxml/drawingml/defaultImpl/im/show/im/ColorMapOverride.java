/*
 * Stand-in for the office framework's colour map override of a slide or layout
 * (a:overrideClrMapping).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.simpletypes.ColorMapKey;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;

import java.util.HashMap;
import java.util.Map;

public class ColorMapOverride {

    private final TextMapper mapper;
    private Map map = new HashMap();

    public ColorMapOverride(TextMapper mapper) {
        this.mapper = mapper;
    }

    /** @param map ColorMapKey -> SchemeColorValue (a:overrideClrMapping) */
    public void setMap(Map map) {
        this.map = map;
    }

    /** @return the colour scheme slot of a mapped name, or null when it is not overridden */
    public String map(String key) {
        ColorMapKey k = ColorMapKey.fromValue(key);
        Object v = k == null ? null : map.get(k);
        return v instanceof SchemeColorValue ? ((SchemeColorValue) v).getValue() : null;
    }
}
