/*
 * Stand-in for the office framework's ImageReference: a reference to a picture of the
 * document's image manager by its key.
 */
package com.tf.drawing;

public class ImageReference {

    private int imageKey = -1;

    public int getImageKey() {
        return imageKey;
    }

    public void setImageKey(int imageKey) {
        this.imageKey = imageKey;
    }
}
