/*
 * Stand-in for the office framework's DrawingML a:noFill model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class NoFill {
}
