/*
 * Stand-in for the office framework's DrawingML picture part a picture entry refers to.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.ImageContent;

public class PicturePart {

    private final ImageContent content;

    public PicturePart(ImageContent content) {
        this.content = content;
    }

    public ImageContent getImageContent() {
        return content;
    }
}
