/*
 * Stand-in for the office framework's Bounds: bounds of a shape relative to its parent's
 * rectangle (the same as ShapeBounds).
 */
package com.tf.drawing;

public class Bounds extends ShapeBounds {

    public Bounds(RelativeRect relative) {
        super(relative);
    }
}
