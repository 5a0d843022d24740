/*
 * Stand-in for the office framework's ViewHost: a view that shows the shapes of a shape parent
 * (a slide view, a group view) and hands out the view of each shape. The project's
 * slideview.SlideViewBase is one. A plain stand-in for the framework's view tree.
 */
package com.tf.drawing;

public interface ViewHost extends ViewContext {

    /**
     * Returns what holds the shapes shown.
     */
    public ShapeParent getModel();

    /**
     * Returns the view of the shape (created on first use).
     */
    public Renderer getShapeView(Shape2 shape);

    /**
     * Returns the factory that creates the shape views and their paint strategies.
     */
    public IShapeViewFactory getShapeViewFactory();

    /**
     * The factory of a host is its shape view factory.
     */
    default IShapeViewFactory getViewFactory() {
        return getShapeViewFactory();
    }

    /**
     * Attaches the text views of a shape's text to the shape's view.
     */
    public void attachTextView(PageLayout shape, ShapeTextView view);
}
