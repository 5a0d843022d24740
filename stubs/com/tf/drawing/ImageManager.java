/*
 * Stand-in for the office framework's ImageManager: the pictures of a document, by picture id
 * (the 1-based id of the picture in the document's picture store). The project's image caches
 * (common.image) implement it.
 */
package com.tf.drawing;

import com.tf.common.imageutil.ImageData;

public interface ImageManager {

    /**
     * Stores a picture.
     *
     * @param pictureId the picture id
     * @param pictureType the picture's type code, -1 for an empty picture
     * @param data the picture's bytes, null for an empty picture
     */
    public void putImage(int pictureId, int pictureType, byte[] data);

    /**
     * Adds a picture and returns its id.
     */
    public int addImage(ImageData image);

    /**
     * Returns the picture with the id, null if none.
     */
    public ImageData getImage(int pictureId);
}
