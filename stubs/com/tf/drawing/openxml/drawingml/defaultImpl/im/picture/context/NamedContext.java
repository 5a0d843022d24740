/*
 * Stand-in for the office framework's DrawingML a named style entry a resolver gives (a theme
 * fill, line or font entry).
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

public interface NamedContext {

    String getName();
}
