/*
 * Runnable, passed by the preloader to SwingUtilities.invokeAndWait, that repaints one slide in
 * the owning cache's sorter view and does nothing when the cache has no sorter.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.ShowModel;

/**
 * Repaints one slide in the sorter of the owning cache.
 */
class RepaintTask implements Runnable {
    private ShowModel slide = null;
    final PersistentSlideImageCache owner;

    RepaintTask(PersistentSlideImageCache persistentslideimagecache, ShowModel slide1) {
        super();
        owner = persistentslideimagecache;
        slide = slide1;
    }

    public void run() {
        if (PersistentSlideImageCache.sorterOf(owner) != null) {
            PersistentSlideImageCache.sorterOf(owner).repaintSlide(slide);
        }
    }
}
