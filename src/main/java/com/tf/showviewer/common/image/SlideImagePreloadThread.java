package com.tf.showviewer.common.image;

import java.awt.Image;
import java.util.LinkedList;

import javax.swing.SwingUtilities;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.documentview.sorter.SlideSorterView;

/**
 * 슬라이드목록 각각의 이미지를 생성한다.
 * 
 */
class SlideImagePreloadThread extends Thread {
    /** The flag that specifies this thread is running or not. */
    private boolean running = false;

    /** The list of slides to load their images. */
    private LinkedList slides = new LinkedList();

    /** The reference to SlideSorterView which will be repainted. */
    private SlideSorterView sorter;

    /** The flag that specifies to load again or not. */
    private boolean skipLoaded;
    
    final PersistentSlideImageCache owner;

    /**
     * Constructs a preloader with the given thread name. True in the
     * skipLoaded-option means skipping images that are already cached.
     * 
     * @param name
     * @param slides
     * @param skipLoaded
     */
    public SlideImagePreloadThread(PersistentSlideImageCache owner, String name, LinkedList slides, boolean skipLoaded) {
        super();
        this.owner=owner;
        // Sets the name.
        setName(name);
        // Sets skipLoaded option.
        this.skipLoaded = skipLoaded;
        // Adds slides to this list from given slides.
        this.slides.addAll(slides);
        // Gets a reference to sorter from parent cache.
        sorter = PersistentSlideImageCache.sorterOf(owner);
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

        for (int i = 0; i < slides.size() && running; i++) {
            ShowModel slide = (ShowModel) slides.get(i);

            if (slide == null)
                continue;

            boolean needToLoad = false;
            boolean shouldCheck = false;

            // If there is no stored image yet, create image.
            if (!owner.getCacheFor(slide).hasImage(slide)) {
                PersistentSlideImageCache.imageOf(owner, slide);
                needToLoad = true;

            } else {
                shouldCheck = true;
            }
            
            if(shouldCheck) {
            // When the slide was already stored, this check is true again, so skipLoaded leaves
            // needToLoad false.
            if (skipLoaded) {
            	 if (!owner.getCacheFor(slide).hasImage(slide)) {
                     needToLoad = true;
                 }
            } else {
               
                    needToLoad = true;
                } 
            }
            // renew image
            if (needToLoad && isRunning()) {
                if (sorter == null) {
                    continue;
                } else
                    try {
                        // Blocks until the repaint has run on the event thread.
                        SwingUtilities.invokeAndWait(new RepaintTask(owner, slide));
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
        slides = null;   // Removes the reference.
        sorter = null;  // Removes the reference.

        // When done, preloads the slides around the current page.
        if (owner.getShowDocument() != null && owner.getContext().getDocument() != null) {
            // Caches neighbor slides.
            PersistentSlideImageCache.preloadAround(owner.getShowDocument(),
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
        return running;
    }
}
