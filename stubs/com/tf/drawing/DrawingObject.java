/*
 * Stand-in for the office framework's DrawingObject: something drawn on a slide (a shape or a
 * media object).
 */
package com.tf.drawing;

public interface DrawingObject {
}
