/*
 * Runnable that keeps a fixed index and passes it to its SlideSorterPanel's onZoomChanged when
 * run.
 */
package com.tf.showviewer.documentview.slides;

class SlideSelectTask implements Runnable {

    final int index;
    final SlideSorterPanel owner;

    SlideSelectTask(SlideSorterPanel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void run() {
        owner.onZoomChanged(index);
    }
}
