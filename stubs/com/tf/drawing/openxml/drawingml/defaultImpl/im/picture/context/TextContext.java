/*
 * Stand-in for the office framework's DrawingML TextContext: a style entry of a theme or theme
 * override that a resolver finds by index.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context;

public interface TextContext extends NamedContext {
}
