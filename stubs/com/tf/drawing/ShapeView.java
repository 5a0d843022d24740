/*
 * Stand-in for the office framework's ShapeView: the properties a shape shows with, as its
 * slide gives them (the values a shape inherits from its slide and master). It is also what a
 * shape view factory may hand out for a view's handles.
 */
package com.tf.drawing;

public class ShapeView extends PropertySet implements HandleProvider {

    public ShapeView() {
    }

    public ShapeView(PropertyBag source) {
        super(source);
    }

    /**
     * Creates the set of the properties set on the shape.
     */
    public ShapeView(Shape2 shape) {
        super(shape);
    }

    /**
     * Same as {@link #getValue(PropertyKey)}.
     */
    public Object getProperty(PropertyKey key) {
        return getValue(key);
    }

    public void setProperty(PropertyKey key, Object value) {
        setValue(key, value);
    }
}
