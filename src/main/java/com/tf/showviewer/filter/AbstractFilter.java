/*
 * Holds the FilterEventListener registry shared by Filter implementations as one protected mutable
 * list.
 */
package com.tf.showviewer.filter;

import com.tf.showviewer.filter.event.FilterEventListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractFilter implements Filter {
    
    protected List listeners = new ArrayList(4);
    
    /**
     * Returns the live list, not a copy, so changes made by a caller alter the registration.
     */
    public Collection getListeners() {
        return listeners;
    }

    public void addListener(FilterEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FilterEventListener listener) {
        listeners.remove(listener);
    }

}

/* end of AbstractFilter.java */
