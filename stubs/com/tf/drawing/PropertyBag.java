/*
 * Stand-in for the office framework's PropertyBag: a set of property values looked up by
 * PropertyKey, answering the key's default for what is not set.
 */
package com.tf.drawing;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A set of properties. The formats (fill, line, shadow, text) are property bags.
 */
public class PropertyBag implements Cloneable {

    protected Map values = new HashMap();

    public PropertyBag() {
    }

    /**
     * Creates a bag holding the same values as the given one.
     */
    public PropertyBag(PropertyBag source) {
        if (source != null) {
            values.putAll(source.values);
        }
    }

    /**
     * Creates a bag holding the properties set on the shape (a snapshot of them).
     */
    public PropertyBag(Shape2 shape) {
        if (shape != null) {
            values.putAll(shape.properties);
        }
    }

    /**
     * Returns the value set for the key, or the key's default value.
     */
    public Object getValue(PropertyKey key) {
        Object value = values.get(key);
        return (value != null) ? value : key.getDefaultValue();
    }

    /**
     * Sets a value; null removes it, so the default applies again.
     */
    public void setValue(PropertyKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public boolean hasValue(PropertyKey key) {
        return values.containsKey(key);
    }

    public void removeValue(PropertyKey key) {
        values.remove(key);
    }

    public boolean getBoolean(PropertyKey key) {
        Object value = getValue(key);
        return (value instanceof Boolean) && ((Boolean) value).booleanValue();
    }

    public int getInt(PropertyKey key) {
        Object value = getValue(key);
        return (value instanceof Number) ? ((Number) value).intValue() : 0;
    }

    public double getDouble(PropertyKey key) {
        Object value = getValue(key);
        return (value instanceof Number) ? ((Number) value).doubleValue() : 0;
    }

    /**
     * Replaces the values with those of the given bag.
     */
    public void copyFrom(PropertyBag source) {
        values.clear();
        if (source != null) {
            values.putAll(source.values);
        }
    }

    /**
     * Returns the keys of the values set.
     */
    public java.util.Set getPropertyKeys() {
        return java.util.Collections.unmodifiableSet(values.keySet());
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /**
     * Takes from the given bag every value this bag does not set itself.
     */
    public void merge(PropertyBag inherited) {
        if (inherited == null || inherited == this) {
            return;
        }
        for (Iterator i = inherited.values.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (!values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public Object clone() {
        try {
            PropertyBag copy = (PropertyBag) super.clone();
            copy.values = new HashMap(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Returns a copy of this bag.
     */
    public Object copy() {
        return clone();
    }

    /**
     * Returns a copy of this bag (the style copy is the same as {@link #copy()}).
     */
    public Object copyStyle() {
        return clone();
    }

    public boolean equals(Object obj) {
        return (obj != null) && obj.getClass() == getClass() && values.equals(((PropertyBag) obj).values);
    }

    public int hashCode() {
        return values.hashCode();
    }

    public String toString() {
        return getClass().getName() + values;
    }
}
