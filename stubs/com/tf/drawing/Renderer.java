/*
 * Stand-in for the office framework's Renderer: the view of one shape. The implementations
 * here (AutoShapeView and its text views, DrawingView and its group views) are a plain
 * stand-in for the framework's renderer: they paint each shape's geometry (rectangle, ellipse,
 * line, picture, group) in its fill and line colour and hand the shape text to the project's
 * own text views.
 */
package com.tf.drawing;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

public interface Renderer {

    public Shape2 getShape();

    /**
     * Paints the shape.
     */
    public void paint(Graphics g);

    /**
     * Returns the outline of the shape in view coordinates (used for clipping and hit tests).
     */
    public Shape getOutline();

    /**
     * Returns the view rectangle of the shape.
     */
    public Rectangle getBounds();

    /**
     * Returns the text view of the shape, null if it has none.
     */
    public Paintable getPaintable();

    /**
     * Returns the handles of the shape, null if it has none.
     */
    public HandleControllerBase getHandleController();

    /**
     * Returns the layout that places the text in the shape's view rectangle.
     */
    public TextBoxLayout getLayoutManager();

    /**
     * Returns the shape whose page (text frame) the view lays out.
     */
    public Shape2 getPageModel();

    /**
     * Returns the size of the shape's view rectangle.
     */
    public Dimension getPageSize();

    /**
     * Sets the context the view maps coordinates with.
     */
    public void setViewContext(ViewContext context);

    public ViewContext getViewContext();

    /**
     * Releases what the view holds.
     */
    public void dispose();
}
