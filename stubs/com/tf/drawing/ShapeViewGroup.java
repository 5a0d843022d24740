/*
 * Stand-in for the office framework's ShapeViewGroup: a view that holds the views of the
 * shapes in a group.
 */
package com.tf.drawing;

public interface ShapeViewGroup {

    /**
     * Returns the view of a shape in the group (at any depth).
     */
    public Renderer getShapeView(Shape2 shape);

    /**
     * Drops the child views, so they are made again from the model.
     */
    public void refresh();
}
