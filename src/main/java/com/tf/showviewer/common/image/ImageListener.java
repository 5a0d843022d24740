/*
 * Callback receiving an ImageEvent for each slide whose image was returned non-null.
 */
package com.tf.showviewer.common.image;

public interface ImageListener {
     public void onImageEvent(ImageEvent e);
}
