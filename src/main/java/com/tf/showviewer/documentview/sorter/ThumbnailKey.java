/*
 * A key whose equality needs the same Image instance plus equal x and y. The hash XORs the image
 * hash with both coordinates, so (3,5) and (5,3) collide but stay unequal. setKey mutates the key,
 * so a key must not change while it is stored in a hash map.
 */
package com.tf.showviewer.documentview.sorter;

import java.awt.Image;

/**
 * Key combining an image and a position.
 */
class ThumbnailKey {

    private Image image;

    private int xPos;

    private int yPos;

    public ThumbnailKey(Image image, int xPos, int yPos) {
        this.setKey(image, xPos, yPos);
    }

    public void setKey(Image image, int xPos, int yPos) {
        this.image = image;
        this.xPos = xPos;
        this.yPos = yPos;
    }

    @Override
    public int hashCode() {
        return (this.image != null ? this.image.hashCode() : 0) ^ this.xPos ^ this.yPos;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ThumbnailKey) {
            ThumbnailKey key = (ThumbnailKey) obj;
            return image == key.image && xPos == key.xPos && yPos == key.yPos;
        }
        return false;
    }

}
