/*
 * Callbacks for a task's progress: start at 0, intermediate changes, completion at 1.
 */
package com.tf.showviewer.action;

public interface ProgressListener {

    public void onStarted(ProgressEvent event); 
    
    public void onCompleted(ProgressEvent event);
    
    public void onProgressChanged(ProgressEvent event);
    
}
