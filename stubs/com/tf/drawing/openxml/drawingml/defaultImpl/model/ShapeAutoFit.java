/*
 * Stand-in for the office framework's DrawingML a:spAutoFit model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class ShapeAutoFit {
}
