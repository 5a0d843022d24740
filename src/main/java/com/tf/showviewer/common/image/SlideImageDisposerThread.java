package com.tf.showviewer.common.image;

import com.tf.showviewer.ShowLog;
import com.tf.showviewer.doc.ShowModel;

/**
 * Processes the pending slides of the owning cache in the background.
 * 
 */
class SlideImageDisposerThread extends Thread {
    /** The lock to prevent the deadlock. */
    private Object lock = new Object();

    /** The flag that specifies this thread will stop. */
    boolean stopRequested = false;

	final PersistentSlideImageCache owner;

    /**
     * Constructs an initialized thread.
     */
    public SlideImageDisposerThread(PersistentSlideImageCache owner) {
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
            if (PersistentSlideImageCache.pendingOf(this.owner).size() == 0)
                continue;
            try {
                // The short pause lets more slides gather in the pending list.
                sleep(10);
                ShowModel target = null;
                int i = 0;
                for (; i < PersistentSlideImageCache.pendingOf(this.owner).size(); i++) {
                    target = (ShowModel)PersistentSlideImageCache.pendingOf(this.owner).get(i);
                    if (target == null)
                        continue;
                    owner.onSlideChanged(target);
                }

                // Removes the processed slides from pendingSlides.
                synchronized (PersistentSlideImageCache.pendingOf(this.owner)) {
                    while (i-- > 0)
                        PersistentSlideImageCache.pendingOf(this.owner).remove(0);
                }

                // Sleeps.
                synchronized (lock) {
                    // Unless slides are pending, waits until wake or interrupt is called.
                    if (PersistentSlideImageCache.pendingOf(this.owner).size() == 0)
                        lock.wait();
                }
                
            } catch (Throwable ex) {
                ShowLog.warn(ex);
            }
        }
    }
}
