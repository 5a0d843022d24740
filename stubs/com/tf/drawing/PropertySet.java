/*
 * Stand-in for the office framework's PropertySet: a set of property values a shape takes
 * from its slide (the same kind of set as PropertyBag).
 */
package com.tf.drawing;

public class PropertySet extends PropertyBag {

    public PropertySet() {
    }

    public PropertySet(PropertyBag source) {
        super(source);
    }

    /**
     * Creates the set of the properties set on the shape.
     */
    public PropertySet(Shape2 shape) {
        super(shape);
    }
}
