/*
 * Runnable that asks the given cache's sorter to repaint one slide, and does nothing when the
 * cache has no sorter.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.ShowModel;

class CacheReleaseTask implements Runnable {
    private ShowModel document;
    final SlideImageCache2 cache;

    CacheReleaseTask(SlideImageCache2 cache, ShowModel aDocument) {
        this.cache = cache;
        this.document = aDocument;
    }
    
    public void run() {
        if (SlideImageCache2.sorterOf(cache) != null) {
            SlideImageCache2.sorterOf(cache).repaintSlide(document);
        }
    }

}
