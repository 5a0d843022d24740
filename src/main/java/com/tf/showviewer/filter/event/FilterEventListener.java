package com.tf.showviewer.filter.event;

/**
 * Paired callbacks; onStart and onEnd each receive their own FilterEvent.
 */
public interface FilterEventListener {
    
    /**
    * @param evt event
    */
    public void onStart(FilterEvent evt);

    
    /**
    * @param evt event
    */
    public void onEnd(FilterEvent evt);
    
}
