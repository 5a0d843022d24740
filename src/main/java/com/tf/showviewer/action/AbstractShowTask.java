/*
 * Runs a subclass's compute() on the calling thread, wraps it with listener notifications, and
 * hands the result to threads blocked in getResult(). run() fires taskStarted, reports 0 through
 * onStarted, computes under the task's monitor, reports 1 through onCompleted, fires taskFinished,
 * then empties both listener lists. Subclasses may call setProgress() from compute() for
 * intermediate values, which are clamped before listeners see them. The done flag and result field
 * are the state shared between the running thread and waiting callers.
 */
package com.tf.showviewer.action;

import com.tf.showviewer.ShowLog;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class AbstractShowTask implements IShowTask {

    /**
     * Bounds of the progress range; setProgress() picks the event kind by comparing against these
     * boxed values with equals().
     */
    private static final Float MIN_PROGRESS = Float.valueOf(0), MAX_PROGRESS = Float.valueOf(1);

    protected Object result;
    private boolean done = false;
    
    private Float progress = Float.valueOf(Float.NaN);

    /**
     * Task and progress listeners; both are emptied at the end of run() and by cancel(), so a
     * listener added before one run does not hear a later one.
     */
    private final List listeners = new Vector(1);
    private final List progressListeners = new Vector(1);

    public IShowTask.Type getType() {
        return IShowTask.Type.HEAVY;
    }

    public final void run() {
        // The running thread is renamed after the concrete task class and keeps that name after
        // run() returns.
        Thread.currentThread().setName("ShowTaskService - " + this.getClass().getName());

        fireStarted();
        reportMinProgress();
        
        // result and done are written under the same monitor getResult() waits on; notifyAll()
        // wakes every waiting caller, also when compute() throws.
        synchronized (this) {
            try {
                // If compute() throws, the exception leaves run() after the finally block, so
                // completion progress, taskFinished and listener clearing never happen.
                result = compute();
            } finally {
                done = true;
                notifyAll();
            }
        }
        reportMaxProgress();
        
        fireFinished();
        clearListeners();
        
    }

    protected abstract Object compute();

    /**
     * Notifies task listeners through taskUpdated and drops all listeners; it neither stops
     * compute() nor sets done, so getResult() still waits for run() to end.
     */
    public void cancel() {
        fireCancelled();
        clearListeners();
    }

    private void clearListeners() {
        progressListeners.clear();
        listeners.clear();
    }

    public boolean isDone() {
        return done;
    }

    public void addTaskListener(ShowTaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ShowTaskListener listener) {
        listeners.remove(listener);
    }

    private void fireStarted() {
        final ShowTaskEvent event = new ShowTaskEvent(this);
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            ShowTaskListener listener = (ShowTaskListener) iter.next();
            listener.taskStarted(event);
        }
    }

    private void fireFinished() {
        final ShowTaskEvent event = new ShowTaskEvent(this);
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            ShowTaskListener listener = (ShowTaskListener) iter.next();
            listener.taskFinished(event);
        }
    }

    private void fireCancelled() {
        ShowTaskEvent event = new ShowTaskEvent(this);
        for (Iterator iter = listeners.iterator(); iter.hasNext();) {
            ShowTaskListener listener = (ShowTaskListener) iter.next();
            listener.taskUpdated(event);
        }
    }

    public void addProgressListener(ProgressListener listener) {
        progressListeners.add(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    private void reportMinProgress() {
        setProgress(MIN_PROGRESS.floatValue());
    }
    
    private void reportMaxProgress() {
        setProgress(MAX_PROGRESS.floatValue());
    }
    
    /**
     * Chooses the callback by exact value: setProgress(0f) fires onStarted, setProgress(1f) fires
     * onCompleted, and anything else, including -0.0f which Float.equals treats as distinct from
     * 0f, goes to onProgressChanged.
     */
    protected void setProgress(float progress) {
        this.progress = Float.valueOf(progress);
        if (this.progress.equals(MIN_PROGRESS)) {
            fireProgressStarted();
        } else if (this.progress.equals(MAX_PROGRESS)) {
            fireProgressCompleted();
        } else {
            fireProgressChanged(progress);
        }
    }
    
    private void fireProgressStarted() {
        ProgressEvent event = new ProgressEvent(this, MIN_PROGRESS.floatValue());
        for (Iterator iter = progressListeners.iterator(); iter.hasNext();) {
            ProgressListener listener = (ProgressListener) iter.next();
            listener.onStarted(event);
        }
    }
    
    private void fireProgressCompleted() {
        ProgressEvent event = new ProgressEvent(this, MAX_PROGRESS.floatValue());
        for (Iterator iter = progressListeners.iterator(); iter.hasNext();) {
            ProgressListener listener = (ProgressListener) iter.next();
            listener.onCompleted(event);
        }
    }
    
    private void fireProgressChanged(float progress) {
        // Clamps to 0..1, e.g. 1.5f gives 1.0 and -0.2f gives 0.0, both still reported as
        // onProgressChanged rather than onCompleted or onStarted; NaN passes through as NaN.
        float refinedProgress = Math.min(Math.max(progress, MIN_PROGRESS.floatValue()), MAX_PROGRESS.floatValue());
        ProgressEvent event = new ProgressEvent(this, refinedProgress);
        for (Iterator iter = progressListeners.iterator(); iter.hasNext();) {
            ProgressListener listener = (ProgressListener) iter.next();
            listener.onProgressChanged(event);
        }
    }

    /**
     * Blocks until run() has set done; an interrupt is only logged and the wait resumes, and if
     * compute() threw, result keeps whatever value it held before.
     */
    public Object getResult() {
        synchronized (this) {
            while (!isDone()) {
                try {
                    wait();
                } catch (InterruptedException ex) {
                    ShowLog.warn(ex);
                }
            }
        }
        return result;
    }

}
