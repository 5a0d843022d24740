/*
 * Stand-in for the office framework's shape style context: the style layer (a theme override) put
 * over a slide's theme.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

public interface ShapeStyleContext extends StyleOverrideResolver {
}
