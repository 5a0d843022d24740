/*
 * Stand-in for the office framework's TextShapeView. This is a plain stand-in for the
 * framework's renderer: the view of a shape with text in a view context (table cells), painting
 * the geometry and then the project's text view set with setTextView.
 */
package com.tf.drawing;

public class TextShapeView extends ShapeTextView {

    public TextShapeView(PageLayout shape, ViewContext context) {
        super(shape, (CompositeView) context);
    }

    /**
     * Sets the text view that paints the shape's text.
     */
    public void setTextView(Paintable textView) {
        setRootView(textView);
    }
}
