/*
 * Stand-in for the office framework's IndexedMap: objects kept under integer keys, with keys
 * given out in order by add. IdMap and the other maps of the drawing utilities extend it.
 */
package com.tf.drawing.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndexedMap {

    private final Map entries = new LinkedHashMap();
    private final boolean sortedKeys;
    private final boolean oneBased;

    public IndexedMap() {
        this(false, false);
    }

    /**
     * @param sortedKeys true to list the keys in ascending order, false in the order added
     * @param oneBased true if the first key add gives out is 1, false for 0
     */
    public IndexedMap(boolean sortedKeys, boolean oneBased) {
        this.sortedKeys = sortedKeys;
        this.oneBased = oneBased;
    }

    public Object get(int key) {
        return entries.get(Integer.valueOf(key));
    }

    public Object get(Integer key) {
        return (key != null) ? entries.get(key) : null;
    }

    public Object put(int key, Object value) {
        return entries.put(Integer.valueOf(key), value);
    }

    /**
     * Puts the value under the key and returns the value that was there, or null.
     */
    public Object putEntry(Integer key, Object value) {
        return entries.put(key, value);
    }

    /**
     * Adds the value under the next free key (one past the largest) and returns the key.
     */
    public int add(Object value) {
        int key = oneBased ? 1 : 0;
        for (Iterator i = entries.keySet().iterator(); i.hasNext();) {
            key = Math.max(key, ((Integer) i.next()).intValue() + 1);
        }
        entries.put(Integer.valueOf(key), value);
        return key;
    }

    /** Same as {@link #add(Object)}. */
    public int register(Object value) {
        return add(value);
    }

    /** Same as {@link #add(Object)}. */
    public int addSound(Object value) {
        return add(value);
    }

    /**
     * Returns the keys.
     */
    public List getKeys() {
        List keys = new ArrayList(entries.keySet());
        if (sortedKeys) {
            Collections.sort(keys);
        }
        return keys;
    }

    /** Same as {@link #getKeys()}. */
    public List getKeyList() {
        return getKeys();
    }

    /**
     * Returns the key the value is kept under, null if it is not kept.
     */
    public Integer getKeyOf(Object value) {
        for (Iterator i = entries.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getValue() == null ? value == null : entry.getValue().equals(value)) {
                return (Integer) entry.getKey();
            }
        }
        return null;
    }

    /** Same as {@link #getKeyOf(Object)}. */
    public Integer indexOf(Object value) {
        return getKeyOf(value);
    }

    /**
     * Returns the key the value is kept under, -1 if it is not kept.
     */
    public int findKey(Object value) {
        Integer key = getKeyOf(value);
        return (key != null) ? key.intValue() : -1;
    }

    public Object remove(int key) {
        return entries.remove(Integer.valueOf(key));
    }

    public Object remove(Integer key) {
        return entries.remove(key);
    }

    public boolean containsKey(int key) {
        return entries.containsKey(Integer.valueOf(key));
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int size() {
        return entries.size();
    }

    public void clear() {
        entries.clear();
    }

    public Iterator values() {
        return entries.values().iterator();
    }
}
