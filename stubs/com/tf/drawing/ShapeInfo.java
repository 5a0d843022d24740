/*
 * Stand-in for the office framework's ShapeInfo: what a drawing view factory tells about a
 * shape (the shape and its kind).
 */
package com.tf.drawing;

public class ShapeInfo {

    private final Shape2 shape;

    public ShapeInfo(Shape2 shape) {
        this.shape = shape;
    }

    public Shape2 getShape() {
        return shape;
    }

    public ShapeKind getKind() {
        return ShapeKind.of(shape.getShapeType());
    }
}
