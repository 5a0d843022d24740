package com.tf.showviewer.action;

/**
 * A unit of work run by a task service; getResult() returns the computed value.
 */
public interface IShowTask extends Runnable {

    public IShowTask$Type getType();
    
    public String getTaskName();
    
    public void cancel();
    
    public void addListener(ShowTaskListener listener);
    
    public void removeListener(ShowTaskListener listener);
    
    public void addProgressListener(ProgressListener listener);
    
    public void removeProgressListener(ProgressListener listener);
    
    /**
     * Blocks until the task has produced its result.
     */
    public Object getResult();
    
}
