/*
 * Stand-in for the office framework's DrawingML style value: a value a style resolver gives for a
 * named style property.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl;

public class StyleValue {

    private final Object value;

    public StyleValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
