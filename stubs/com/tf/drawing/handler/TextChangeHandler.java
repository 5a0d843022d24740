/*
 * Stand-in for the office framework's handler.TextChangeHandler: what reports a change of a
 * shape's text (the kind of change and the slide or group of the shape).
 */
package com.tf.drawing.handler;

import com.tf.drawing.ShapeParent;

public interface TextChangeHandler {

    public int getChangeType();

    public ShapeParent getShapeParent();
}
