/*
 * Stand-in for the office framework's DrawingML entry of a picture shape with its picture part.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

public class PictureShapeEntry {

    private final PicturePart part;

    public PictureShapeEntry(PicturePart part) {
        this.part = part;
    }

    public PicturePart getPicturePart() {
        return part;
    }
}
