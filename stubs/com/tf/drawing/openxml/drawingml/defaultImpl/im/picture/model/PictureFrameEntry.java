/*
 * Stand-in for the office framework's DrawingML entry of a picture frame with its picture part.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

public class PictureFrameEntry {

    private final PicturePart part;

    public PictureFrameEntry(PicturePart part) {
        this.part = part;
    }

    public PicturePart getPicturePart() {
        return part;
    }
}
