/*
 * Stand-in for the office framework's factory of DrawingML colour contexts.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

import com.tf.drawing.openxml.drawingml.defaultImpl.DrawingMLColor;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorContext;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.show.im.ShowColorMapper;
import com.tf.drawing.openxml.drawingml.defaultImpl.model.ColorModel;

public class ColorContexts {

    private ColorContexts() {
    }

    /**
     * @param color a colour element's model (scheme colours resolve through the mapper's theme)
     *        or an already resolved DrawingMLColor
     */
    public static ColorContext create(Object color, ShowColorMapper mapper) {
        if (color instanceof DrawingMLColor) {
            return new ColorContext((DrawingMLColor) color);
        }
        if (color instanceof ColorModel) {
            return new ColorContext(((ColorModel) color).toDrawingMLColor(
                    mapper == null ? null : mapper.getTextMapper()));
        }
        return new ColorContext(null);
    }
}
