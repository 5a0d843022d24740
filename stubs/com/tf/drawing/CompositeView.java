/*
 * Stand-in for the office framework's CompositeView: a view that holds shape views (a slide
 * view, a group view, a table view). A plain stand-in for the framework's view tree.
 */
package com.tf.drawing;

public interface CompositeView {

    /**
     * Returns the view this one is inside, null for the outermost view.
     */
    default CompositeView getParentView() {
        return null;
    }

    /**
     * Returns the factory that creates the views of the shapes shown in this view, null if it
     * has none.
     */
    default IShapeViewFactory getViewFactory() {
        return null;
    }

    /**
     * Brings the layout of the view up to date before it is used for painting or hit tests.
     */
    default void validate() {
    }
}
