package com.tf.showviewer.documentview.sorter;

/**
 * Task that requests the slide images of a sorter view.
 */
class RefreshTask implements Runnable {

    final SlideSorterView view;

    RefreshTask(SlideSorterView view) {
        this.view = view;
    }

    /**
     * Runs the image request for the view it was created with.
     */
    public void run() {
        view.requestSlideImages();
    }

}
