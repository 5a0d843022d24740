/*
 * Stand-in for the office framework's DocumentBase: the document that shapes belong to
 * (doc.Presentation implements it).
 */
package com.tf.drawing;

public interface DocumentBase {

    /**
     * Returns the pictures of the document.
     */
    public ImageManager getImageManager();
}
