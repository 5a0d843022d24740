/*
 * Runs on the ImageLoader's executor and fetches each slide's image from the viewer's image
 * holder. It notifies the loader's listeners when an image is returned, then flushes it. On start
 * it marks the loader as loading and clears its cancel flag, and it checks that flag after every
 * slide so a cancel ends the loop early.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

import java.awt.Image;
import java.util.ArrayList;

/**
 * Loads the images of the given slides for an ImageLoader.
 */
class ImageLoadTask implements Runnable {
    private ArrayList slides = null;

    final ImageLoader loader;

    public ImageLoadTask(ImageLoader imageloader, ArrayList slides1) {
        super();
        loader = imageloader;
        slides = slides1;
    }

    public ImageLoadTask(ImageLoader imageloader, ShowModel slide) {
        loader = imageloader;
        slides = new ArrayList();
        slides.add(slide);
    }

    public void run() {
        // Clearing the flag here discards any cancel that was requested before this task began
        // running.
        ImageLoader.setLoading(loader, true);
        ImageLoader.setCancelRequested(loader, false);

        Image image = null;
        for (int i = 0; i < slides.size(); i++) {
            ShowModel slide = (ShowModel) slides.get(i);
            image = ImageLoader.getViewer(loader).getImageHolder().getImage(slide);
            if (image != null) {
                ImageLoader.fireListeners(loader, slide);
            }

            // Pause briefly between slides.
            try {
                Thread.sleep(5);
            } catch (InterruptedException ex) {
                ShowLog.warn(ex);
            }

            if (image != null) {
                image.flush();
            }
            image = null;
            slide = null;

            // Checked only after the current slide is done, so a cancel never stops a slide
            // mid-load; loading is reset before returning.
            if (ImageLoader.isCancelRequested(loader)) {
                ImageLoader.setLoading(loader, false);
                return;
            }
        }
        ImageLoader.setLoading(loader, false);
    }

    public void cancel() {
        ImageLoader.setCancelRequested(loader, true);
    }
}
