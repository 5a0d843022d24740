package com.tf.showviewer.action;

/**
 * A unit of work run by a task service; getResult() returns the computed value.
 */
public interface IShowTask extends Runnable {

    /**
     * Which runner of the task service takes the task: heavy tasks report progress, light ones
     * do not.
     */
    public enum Type { HEAVY, LIGHT }

    public IShowTask.Type getType();
    
    public String getName2();
    
    public void cancel();
    
    public void addTaskListener(ShowTaskListener listener);
    
    public void removeListener(ShowTaskListener listener);
    
    public void addProgressListener(ProgressListener listener);
    
    public void removeProgressListener(ProgressListener listener);
    
    /**
     * Blocks until the task has produced its result.
     */
    public Object getResult();
    
}
