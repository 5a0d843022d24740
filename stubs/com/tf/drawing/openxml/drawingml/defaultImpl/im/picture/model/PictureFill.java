/*
 * Stand-in for the office framework's DrawingML group transform carrier that a group's a:xfrm is
 * handed over in.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

public interface PictureFill {

    /** @return the transform (bounds, child rectangle, rotation) */
    XfrmTransform getTransform();
}
