/*
 * Stand-in for the office framework's DrawingML entry of a picture with its picture part.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

public class PictureEntry {

    private final PicturePart part;

    public PictureEntry(PicturePart part) {
        this.part = part;
    }

    public PicturePart getPicturePart() {
        return part;
    }
}
