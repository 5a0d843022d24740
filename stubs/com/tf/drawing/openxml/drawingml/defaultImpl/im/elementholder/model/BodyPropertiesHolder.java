/*
 * Stand-in for the office framework's DrawingML element holder: the result of an element handler,
 * holding the element's model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.model;

public abstract class BodyPropertiesHolder {

    /** @return the model of the element */
    public abstract Object getValue();
}
