/*
 * Stand-in for the office framework's ChildShape: a shape held by a parent (every Shape2 is
 * one).
 */
package com.tf.drawing;

public interface ChildShape {

    public ShapeParent getParent();
}
