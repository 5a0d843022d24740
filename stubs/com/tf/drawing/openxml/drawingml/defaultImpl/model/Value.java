/*
 * Part of the stand-in for the office framework's DrawingML model: an attribute or element value
 * as the models hand it out (getValue()).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class Value<T> {

    private final T value;

    public Value(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /** @return the value wrapped, or null for a null value */
    public static <T> Value<T> of(T value) {
        return value == null ? null : new Value<T>(value);
    }

    public String toString() {
        return String.valueOf(value);
    }
}
