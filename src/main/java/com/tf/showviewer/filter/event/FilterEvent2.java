/*
 * An event carrying a Selection target with an index and a count, all fixed at construction;
 * listeners can receive it through FilterEventListener2.
 */
package com.tf.showviewer.filter.event;

import java.util.EventObject;

public class FilterEvent2 extends EventObject {
    
    /**
     * Covers a single item at the start: index 0, count 1.
     */
    public FilterEvent2(Object source, Selection selection) {
    	this(source, selection, 0, 1);
    }
    
    public FilterEvent2(Object source, Selection target, int index, int count) {
    	super(source);
    	
    	m_target = target;
    	m_index = index;
    	m_count = count;
    }
    
    public Selection getTarget(){
    	return m_target;
    }
    
    public int getIndex() {
    	return m_index;
    }
    
    public int getCount() {
    	return m_count;
    }
    
    private final int m_index;
    private final int m_count;
    
    private final Selection m_target;
}
