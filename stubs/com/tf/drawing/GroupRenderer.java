/*
 * Stand-in for the office framework's GroupRenderer: the renderer of a group, answering the
 * renderers of its children.
 */
package com.tf.drawing;

public interface GroupRenderer extends Renderer {

    public Renderer getChildView(Shape2 shape);
}
