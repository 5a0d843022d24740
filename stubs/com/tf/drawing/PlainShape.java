/*
 * Stand-in for the office framework's PlainShape: a shape without text of its own, shown by a
 * drawing view; the groups extend it.
 */
package com.tf.drawing;

public class PlainShape extends BaseShape implements DrawingModel {

    public PlainShape() {
    }

    public PlainShape(int shapeType) {
        super(shapeType);
    }
}
