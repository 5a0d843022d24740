/*
 * Runnable that repaints its SlideSorterPanel, so the repaint can be scheduled as a task.
 */
package com.tf.showviewer.documentview.slides;

class SlideRefreshTask implements Runnable {

    final SlideSorterPanel owner;

    SlideRefreshTask(SlideSorterPanel owner) {
        this.owner = owner;
    }

    public void run() {
        owner.repaint();
    }

}
