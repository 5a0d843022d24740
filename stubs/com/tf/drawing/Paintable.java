/*
 * Stand-in for the office framework's Paintable: the text view inside a shape view (the
 * project's text.view.RenderRootView is one).
 */
package com.tf.drawing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public interface Paintable {

    /**
     * Paints the text in its bounds.
     */
    public void paintBounds(Graphics g);

    /**
     * Paints the text background in the given colour.
     */
    public void paintBackground(Graphics g, Color bg);

    public boolean containsPoint(Point p);

    public void setLayoutValid(boolean valid);

    /**
     * Lays the text out again in the shape view's current rectangle; the shape view calls it
     * before painting while the layout is not valid.
     */
    public void layout();

    public boolean isLayoutValid();

    /**
     * Returns the bounds of the text in view coordinates.
     */
    public Rectangle getBounds();

    /**
     * True if the text can be edited; a shown text is not.
     */
    default boolean isEditable() {
        return false;
    }

    /**
     * Gives or takes the keyboard focus; a shown text has none.
     */
    default void setFocused(boolean focused) {
    }
}
