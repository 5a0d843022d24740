package com.tf.showviewer.common.image;

import java.awt.Image;
import java.util.LinkedList;

import javax.swing.SwingUtilities;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;

/**
 * Loads the images of a list of slides in the background and repaints the sorter.
 * 
 */
class ImagePreloadThread extends Thread {
    /** The flag that specifies this thread is running or not. */
    private boolean running = false;

    /** The list of slides to load their images. */
    private LinkedList slides = new LinkedList();

    /** The reference to SlideSorterView which will be repainted. */
    private SlideSorterView sorter;

    private boolean skipLoaded;
    
    final SlideImageCache2 owner;

    /**
     * Constructs a preloader with the given thread name. True in the
     * skipLoaded-option means skipping images that are already cached.
     * 
     * @param name
     * @param slides
     * @param skipLoaded
     */
    ImagePreloadThread(SlideImageCache2 owner, String name, LinkedList slides, boolean skipLoaded) {
        super();
        this.owner=owner;
        // Sets the name.
        setName(name);
        // Sets skipLoaded option.
        this.skipLoaded = skipLoaded;
        // Adds slides to this list from given slides.
        this.slides.addAll(slides);
        // Gets a reference to sorter from parent cache.
        sorter = SlideImageCache2.sorterOf(owner);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        // Sets the run flag true.
        running = true;

        // Never true, because running was set to true just before.
        if (!running)
            return;

        Image img = null;

        // stopRunning ends the loop before the next slide.
        for (int i = 0; i < slides.size() && running; i++) {
            ShowModel slide = (ShowModel) slides.get(i);

            if (slide == null)
                continue;

            boolean render = false;

            // If there is no normal image yet, create image.
            if (SlideImageCache2.normalImageOf(owner, slide) == null) {
                SlideImageCache2.createImageOf(owner, slide);
                render = true;

                // If there are normal images and skip option is true, render only when no image is available.
            } else {
                // With skipLoaded, a slide that already has a normal image is repainted only if
                // getImage returns null.
                if (skipLoaded) {
                    if (owner.getImage(slide) == null) {
                        render = true;
                    }
                } else {
                    render = true;
                }
            }
            // renew image
            if (render && isRunning()) {
                // Without a sorter, no release task is run.
                if (sorter == null) {
                    continue;
                } else
                    try {
                        // Blocks until the event thread has run the task.
                        SwingUtilities.invokeAndWait(new CacheReleaseTask(owner, slide));
                    } catch (Exception ex) {
                        ShowLog.warn(ex);
                    }
            }
            img = null;
        }
        if (sorter != null) {
            sorter.repaint();
        }
        // The thread is single-use: the list and sorter are dropped after the run.
        slides.clear();
        slides = null; // Removes the reference.
        sorter = null; // Removes the reference.

        // When done, preloads the slides around the current page.
        if (owner.getShowDocument() != null && owner.getContext().getDocument() != null) {
            // Caches neighbor slides.
            SlideImageCache2.preloadAround(owner.getShowDocument(),
                    owner.getContext().getDocument().getPageIndex());
        }

        // Sets the run flag false.
        running = false;
    }

    /**
     * Stops this thread.
     */
    public void stopRunning() {
        running = false;
    }

    /**
     * Returns running flag.
     * 
     * @return
     */
    public boolean isRunning() {
        return this.running;
    }
}
