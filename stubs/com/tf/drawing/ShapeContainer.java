/*
 * Stand-in for the office framework's ShapeContainer: what shapes can be taken out of (groups).
 */
package com.tf.drawing;

public interface ShapeContainer {

    public void removeChild(Shape2 shape);
}
