/*
 * Stand-in for the office framework's ShapeModel: the model of a shape's content (the shape
 * text is one, see DrawingText).
 */
package com.tf.drawing;

public interface ShapeModel {
}
