/*
 * Wraps a Hashtable so table code can keep named attributes and copy them. The copy constructor
 * and copy() both give a new table that shares the same value objects, so changing a stored value
 * affects both maps. Hashtable throws NullPointerException on a null key or value.
 */
package com.tf.showviewer.doc.table;

import java.util.Hashtable;
import java.util.Set;

/**
 * Attribute map for table.
 */
public class TableAttributeMap {
    
    public TableAttributeMap() {
        table = new Hashtable();
    }
    
    public TableAttributeMap(TableAttributeMap theCopy) {
        this();
        putAll(theCopy);
    }
    
    /**
     * Adopts the given Hashtable as is, without copying; copy() relies on this to hand over its
     * freshly cloned table.
     */
    private TableAttributeMap(Hashtable h) {
        table = h;
    }
    
    public void remove(Object key) {
        table.remove(key);
    }
    
    public void put(Object key, Object value) {
        table.put(key, value);
    }
    
    public void putAll(TableAttributeMap theCopy) {
        table.putAll(theCopy.table);
    }
    
    public Object get(Object key) {
        return table.get(key);
    }

    public boolean containsKey(Object key) {
        return table.containsKey(key);
    }
    
    public void clear() {
        table.clear();
    }

    /**
     * This is the Hashtable's live key view, so removing keys through it also removes them from
     * this map.
     */
    public Set keySet() {
        return table.keySet();
    }
    
    /**
     * copy this TableAttributeMap
     * Note: this method does not do deep copy.
     */
    public TableAttributeMap copy() {
        Hashtable newHash = (Hashtable) table.clone();
        return new TableAttributeMap(newHash);
    }

    private Hashtable table;
}
