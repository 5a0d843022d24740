/*
 * Stand-in for the office framework's ShapeTextView. This is a plain stand-in for the
 * framework's renderer: the view of an auto shape with text paints the geometry (see
 * AutoShapeView) and then hands the text to the project's own text view (a RenderRootView,
 * set with setRootView).
 */
package com.tf.drawing;

import java.awt.Graphics;

public class ShapeTextView extends AutoShapeView {

    protected Paintable rootView;
    protected boolean textEnabled = true;

    /**
     * @param shape the shape shown
     * @param host the view the shape is shown in (the slide view, or a group's view)
     */
    public ShapeTextView(PageLayout shape, ViewHost host) {
        super(shape, host);
    }

    protected ShapeTextView(PageLayout shape, CompositeView parent) {
        super(shape, parent);
    }

    /**
     * Sets the text view that paints the shape's text.
     */
    public void setRootView(Paintable rootView) {
        this.rootView = rootView;
    }

    public Paintable getRootView() {
        return rootView;
    }

    public Paintable getPaintable() {
        return rootView;
    }

    /**
     * Turns the painting of the text on or off.
     */
    public void setTextEnabled(boolean enabled) {
        this.textEnabled = enabled;
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    /**
     * Makes the text be laid out again before it is painted next.
     */
    public void refreshText() {
        if (rootView != null) {
            rootView.setLayoutValid(false);
        }
    }

    /**
     * Paints the geometry, then the text.
     */
    public void paint(Graphics g) {
        if (shape.isHidden()) {
            return;
        }
        super.paint(g);
        if (textEnabled && rootView != null) {
            if (!rootView.isLayoutValid()) {
                rootView.layout();
            }
            rootView.paintBounds(g);
        }
    }

    public void dispose() {
        super.dispose();
        rootView = null;
    }
}
