package com.tf.showviewer.util;

import com.tf.showviewer.action.IShowTask;
import com.tf.showviewer.action.ProgressListener;
import com.tf.showviewer.action.ShowTaskEvent;
import com.tf.showviewer.action.ShowTaskListener;
import com.tf.showviewer.action.file.PublishTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Utility class for running IShowTask instances. Handles starting, cancelling and notifying listeners of progress.
 */
public class TaskRunner {
    
    private final ExecutorService executor;
    private final TaskListener taskListener;
    private final ProgressListenerHub progressForwarder;
    
    private Thread worker;
    private IShowTask task;
    
    
    public TaskRunner() {
        // A single worker thread means executor tasks never run concurrently with each other.
        executor = Executors.newSingleThreadExecutor();
        taskListener = new TaskListener();
        progressForwarder = new ProgressListenerHub(this);
    }
    
    /**
     * Starts the given task, unless this TaskRunner is running another task already.
     * @param task to start
     * @throws RejectedExecutionException in case a previous task was not finished yet
     */
    public void start(IShowTask task) throws RejectedExecutionException {
        // Busy lasts from here until taskFinished or cancel() clears the state, so a second start
        // in between is rejected.
        if (isRunning()) throw new RejectedExecutionException();
        
        // Listeners are attached before the task runs, so a task run on the calling thread still
        // reports its progress and finish.
        task.addTaskListener(progressForwarder);
        task.addTaskListener(taskListener);
        
        this.task = task;
        // The Thread is never started itself; it is handed to the executor or run in place as a
        // Runnable. Its non-null value is what marks this runner as busy.
        worker = new Thread(task);
        // Publishing runs on the calling thread; everything else goes to the executor
        if (task instanceof PublishTask) task.run();
        else executor.execute(worker);
    }
    
    /** Cancels the task currently running, if any. */
    public void cancel() {
        if (worker != null) worker.interrupt();
        if (task != null) task.cancel();
        // State is cleared even if the task never reports finishing, so start() can be called
        // again.
        clearState();
    }
    
    /** Cancels the current task, if any, and shuts down this task runner. */
    public void shutdown() {
        cancel();
        // shutdown() lets already submitted work finish but accepts no new tasks.
        if (!executor.isShutdown()) executor.shutdown();
    }
    
    /**
     * Called when a task finishes or is cancelled to reset the internal state of the TaskRunner.
     */
    private void clearState() {
        worker = null;
        task = null;
    }
    
    /** Lets the progress hub reset this runner when its task finishes. */
    static void clearStateOf(TaskRunner runner) {
        runner.clearState();
    }
    
    private boolean isRunning() {
        return worker != null;
    }
    
    /** @return the task we are currently running, or null if this task runner is currently idle */ 
    public IShowTask getTask() {
        return task;
    }
    
    /** Adds the given listener to the set of listeners we will notify of progress this task runner makes. */
    public void addProgressListener(ProgressListener toAdd) {
        progressForwarder.addListener(toAdd);
    }
    
    public void removeProgressListener(ProgressListener toRemove) {
        progressForwarder.removeListener(toRemove);
    }
    
    
    /** Resets the owning TaskRunner once its task has finished. */
    private class TaskListener implements ShowTaskListener {
        @Override public void taskStarted(ShowTaskEvent event) { }
        /**
         * For executor tasks this runs on the worker thread, not on the thread that called
         * start().
         */
        @Override public void taskFinished(ShowTaskEvent event) { if (event.getTask() == task) clearState(); }
        @Override public void taskUpdated(ShowTaskEvent event) { }
    }
}
