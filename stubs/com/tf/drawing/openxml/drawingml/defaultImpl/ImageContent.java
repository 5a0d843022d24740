/*
 * Stand-in for the office framework's DrawingML image content: the bytes of a picture part and
 * its type.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl;

public class ImageContent {

    private final byte[] data;
    private final int type;

    /** @param type the picture type code (1 JPEG, 2 EMF, 3 BMP, 4 PNG, 5 GIF, 6 TIFF, 7 PICT, 10 WMF) */
    public ImageContent(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
