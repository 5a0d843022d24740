/*
 * Stand-in for the office framework's drawing colour scheme: a style layer that only overrides
 * colours.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

public interface DrawingColorScheme extends ShapeStyleContext {
}
