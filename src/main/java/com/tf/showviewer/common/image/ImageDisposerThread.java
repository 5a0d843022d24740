package com.tf.showviewer.common.image;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

/**
 * Processes the pending slides of the owning cache in the background.
 * 
 */
class ImageDisposerThread extends Thread {
    /** The lock to prevent the deadlock. */
    private Object lock = new Object();

    /** The flag that specifies this thread will stop. */
    boolean stopRequested = false;

    final SlideImageCache2 owner;

    /**
     * Constructs an initialized thread.
     */
    public ImageDisposerThread(SlideImageCache2 owner) {
        super();
        this.owner=owner;
        // A daemon, so it does not keep the JVM alive.
        setDaemon(true); // Sets thread type.
        setPriority(Thread.MIN_PRIORITY); // Sets priority.
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Thread#interrupt()
     */
    @Override
    public void interrupt() {
        stopRequested = true;
        synchronized (lock) {
            lock.notifyAll();
        }
        super.interrupt();
    }

    /**
     * Wakes this thread.
     */
    public void wake() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        while (!isInterrupted() && !stopRequested) {
            // While nothing is pending, the loop spins without sleeping.
            if (owner.pendingSlides.size() == 0)
                continue;
            try {
                // The short pause lets more slides gather in the pending list.
                sleep(10);
                ShowModel target = null;
                int i = 0;
                for (; i < owner.pendingSlides.size(); i++) {
                    target = (ShowModel) owner.pendingSlides.get(i);
                    if (target == null)
                        continue;
                    owner.onSlideChanged(target);
                }

                // Removes the processed slides from pendingSlides.
                synchronized (owner.pendingSlides) {
                    while (i-- > 0)
                        owner.pendingSlides.remove(0);
                }

                // Sleeps.
                synchronized (lock) {
                    // After each batch it waits for wake or interrupt, unless slides are pending.
                    if (owner.pendingSlides.size() == 0)
                        lock.wait();
                }
            } catch (Throwable ex) {
                ShowLog.warn(ex);
            }
        }
    }
}
