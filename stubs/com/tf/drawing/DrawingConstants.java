/*
 * Stand-in for the office framework's DrawingConstants: constants shared by the drawing code.
 */
package com.tf.drawing;

public interface DrawingConstants {
}
