package com.tf.showviewer.filter.event;

/**
 * Paired callbacks: onFilterEvent for each slide read (type 3), onDocumentEvent for the
 * document events (types 0, 1, 2 and 4).
 */
public interface FilterEventListener {
    
    /**
    * @param evt event
    */
    public void onFilterEvent(FilterEvent evt);

    
    /**
    * @param evt event
    */
    public void onDocumentEvent(FilterEvent evt);
    
}
