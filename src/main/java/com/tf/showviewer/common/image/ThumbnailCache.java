/*
 * Contract for slide thumbnail caches; ImageCacheFactory.createImageCache returns a persistent or
 * in-memory implementation depending on the slide-cache flag.
 */
package com.tf.showviewer.common.image;

import java.awt.Image;
import java.util.LinkedList;

import com.tf.showviewer.doc.ShowModel;

public interface ThumbnailCache {
    public Image getImage(ShowModel slide);

    public void refreshImage(ShowModel slide);

    public void removeImage(ShowModel slide);

    public void reset();

    public void disableCache();

    public void flushCache();

    public void release();

    public void loadImages(String name, LinkedList slides, boolean skipLoaded);
}
