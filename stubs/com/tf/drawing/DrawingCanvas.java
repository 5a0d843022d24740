/*
 * Stand-in for the office framework's DrawingCanvas: the component shapes are drawn on (a
 * java.awt.Component).
 */
package com.tf.drawing;

public interface DrawingCanvas {
}
