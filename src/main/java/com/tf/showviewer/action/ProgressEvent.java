/*
 * Event carrying a progress float from its source task; AbstractShowTask sends 0 on start and 1 on
 * completion.
 */
package com.tf.showviewer.action;

import java.util.EventObject;

public class ProgressEvent extends EventObject {
    
    private float progress;
    
    public ProgressEvent(Object source, float progress){
        super(source);
        this.progress = progress;
    }
    
    public float getProgress() {
        return progress;
    }

}
