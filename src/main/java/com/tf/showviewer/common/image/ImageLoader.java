/*
 * Queues ImageLoadTask runs on a single-thread executor, so batches load one at a time in
 * submission order. Tasks reach this loader's private state through the static package accessors
 * and report loaded slides back through notifyListeners. loadImages asks a running batch to stop
 * before queueing the new one, while loadImage queues without cancelling. dispose ends the
 * executor.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;
import com.tf.showviewer.ui.ShowViewContext;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads slide images on a single background thread and notifies listeners.
 */
public class ImageLoader {
    
    private ExecutorService executor;
    private ShowViewContext viewer;
    private boolean loading = false;
    private boolean cancelRequested = false;
    private ArrayList listeners;

    public ImageLoader(ShowViewContext context) {
        this.viewer = context;
        executor = Executors.newSingleThreadExecutor();
    }
    
    public boolean isLoading() {
        return loading;
    }
    
    /**
     * @param slides
     */
    public void loadImages(ArrayList slides) {
        // The running task sees the flag after its current slide and returns. The next task can
        // only start after that, because the executor has one thread, and it resets the flag when
        // it does.
        if (isLoading()) {
            cancelRequested = true;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                ShowLog.warn(e);
            }
        }
        executor.submit(new ImageLoadTask(this, slides));
    }
    
    /**
     * @param slide
     */
    public void loadImage(ShowModel slide) {
        executor.submit(new ImageLoadTask(this, slide));
    }

    /**
     * @param listener
     */
    public void addListener(ImageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
    }
    
    private void notifyListeners(ShowModel slide) {
        for (int i = 0; i < listeners.size(); i++) {
            // A fresh ImageEvent is built for each listener rather than shared.
            ImageEvent e = new ImageEvent(slide);
            ImageListener li = (ImageListener)listeners.get(i);
            li.onImageEvent(e);
        }
    }

    public void removeListeners() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Ends the loading thread when the view is closed.
     */
    public void dispose() {
        // shutdownNow drops queued tasks and interrupts the running one; that task's sleep only
        // logs the InterruptedException and keeps looping until cancelled or done.
        executor.shutdownNow();
    }

    /**
     * Static accessors give ImageLoadTask access to this loader's private fields; the setters
     * return the value they assigned.
     */
    static boolean setLoading(ImageLoader a, boolean b) {
        return a.loading = b;
    }

    static boolean setCancelRequested(ImageLoader a, boolean b) {
        return a.cancelRequested = b;
    }

    static ShowViewContext getViewer(ImageLoader a) {
        return a.viewer;
    }

    static void fireListeners(ImageLoader a, ShowModel slide2) {
        a.notifyListeners(slide2);
    }

    static boolean isCancelRequested(ImageLoader a) {
        return a.cancelRequested;
    }
}
