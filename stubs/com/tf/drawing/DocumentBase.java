/*
 * Stand-in for the office framework's DocumentBase: the document that shapes belong to
 * (doc.Presentation implements it).
 */
package com.tf.drawing;

public interface DocumentBase extends DrawingDocument {

    /**
     * Returns the pictures of the document.
     */
    public ImageManager getImageManager();

    /**
     * A document owns its drawings itself.
     */
    default Object getOwnerModel() {
        return this;
    }
}
