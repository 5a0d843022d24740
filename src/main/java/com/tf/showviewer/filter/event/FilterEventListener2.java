/*
 * Callback interface with one method that receives FilterEvent2 notifications.
 */
package com.tf.showviewer.filter.event;

public interface FilterEventListener2 {
    
    /**
    * @param evt event
    */
    public void onFilterEvent(FilterEvent2 evt);
    
}
