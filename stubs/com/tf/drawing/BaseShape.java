/*
 * Stand-in for the office framework's BaseShape: the common base of the concrete shapes
 * (PageLayout, PlainShape and the groups).
 */
package com.tf.drawing;

public abstract class BaseShape extends Shape2 {

    protected BaseShape() {
    }

    protected BaseShape(int shapeType) {
        super(shapeType);
    }
}
