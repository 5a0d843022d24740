/*
 * Stand-in for the office framework's PropertyKey: the key of one shape or format property,
 * named by a group and a name, with the value a lookup falls back to when nothing is set.
 */
package com.tf.drawing;

/**
 * Identifies a property. Two keys are equal when group and name are equal.
 */
public class PropertyKey {

    private final String group;
    private final String name;
    private final Object defaultValue;
    private final boolean mergeable;

    public PropertyKey(String group, String name) {
        this(group, name, null, false);
    }

    public PropertyKey(String group, String name, Object defaultValue) {
        this(group, name, defaultValue, false);
    }

    /**
     * @param mergeable true if a value of this key is a PropertyBag that takes the values it
     *        does not set from an inherited bag.
     */
    public PropertyKey(String group, String name, Object defaultValue, boolean mergeable) {
        this.group = group;
        this.name = name;
        this.defaultValue = defaultValue;
        this.mergeable = mergeable;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value a lookup answers when the property is not set.
     */
    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns the default value (same as {@link #getDefaultValue()}).
     */
    public Object getValue() {
        return defaultValue;
    }

    public boolean isMergeable() {
        return mergeable;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PropertyKey)) {
            return false;
        }
        PropertyKey key = (PropertyKey) obj;
        return group.equals(key.group) && name.equals(key.name);
    }

    public int hashCode() {
        return group.hashCode() * 31 + name.hashCode();
    }

    public String toString() {
        return group + "." + name;
    }
}
