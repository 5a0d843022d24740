/*
 * Stand-in for the office framework's image source (com.tf.common.imageutil.ImageSource), which
 * can't be had: something that gives a picture as an AWT image. The document's pictures
 * (ImageData) are image sources.
 */
package com.tf.common.imageutil;

import java.awt.Image;

public interface ImageSource
{
    /** @return the picture, or null if it cannot be shown */
    public Image getImage();
}
