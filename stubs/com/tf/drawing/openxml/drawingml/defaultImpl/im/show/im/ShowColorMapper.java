/*
 * Stand-in for the office framework's colour mapper of a presentation: scheme colour names to
 * colours through the theme in use.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.TextMapper;
import com.tf.drawing.openxml.drawingml.simpletypes.SchemeColorValue;

import java.awt.Color;

public class ShowColorMapper {

    private final TextMapper mapper;

    public ShowColorMapper(TextMapper mapper) {
        this.mapper = mapper;
    }

    public TextMapper getTextMapper() {
        return mapper;
    }

    /** @return the colour of the scheme colour name through the theme, or null */
    public Color getColor(SchemeColorValue value) {
        if (mapper == null) {
            return null;
        }
        DrawingMLColor c = mapper.getSchemeColor(value);
        return c == null ? null : c.getAwtColor(null);
    }
}
