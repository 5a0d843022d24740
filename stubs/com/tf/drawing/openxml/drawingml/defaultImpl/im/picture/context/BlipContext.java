/*
 * Stand-in for the office framework's DrawingML blip context: the picture of a picture shape's
 * p:blipFill.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

import com.tf.drawing.BlipFormat;

public class BlipContext {

    private final FillStyleContext fill;

    public BlipContext(FillStyleContext fill) {
        this.fill = fill;
    }

    /** @return the picture of a picture shape, by its index in the document's pictures */
    public BlipFormat getBlipFormat() {
        BlipFormat format = new BlipFormat();
        if (fill.getPictureIndex() >= 0) {
            format.setBlipId(fill.getPictureIndex());
        }
        return format;
    }

    public FillStyleContext getFill() {
        return fill;
    }
}
