/*
 * Stand-in for the office framework's DrawingML a:noAutofit model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class NoAutoFit {
}
