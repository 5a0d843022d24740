/*
 * Stand-in for the office framework's DrawingML a:normAutofit model.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

public class NormalAutoFit {
}
