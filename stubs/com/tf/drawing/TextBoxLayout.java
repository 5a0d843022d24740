/*
 * Stand-in for the office framework's text layout manager of a shape: the area the shape's text
 * is laid out in (the shape's rectangle less the text insets).
 */
package com.tf.drawing;

import java.awt.Insets;
import java.awt.Rectangle;

public class TextBoxLayout {

    private final Shape2 shape;
    private final Rectangle viewRect;

    /**
     * @param shape the shape whose text is laid out
     * @param viewRect the shape's rectangle in view coordinates, may be null
     */
    public TextBoxLayout(Shape2 shape, Rectangle viewRect) {
        this.shape = shape;
        this.viewRect = viewRect;
    }

    /**
     * Returns the text area of the shape shown in the given rectangle: the rectangle less the
     * text insets, the insets scaled from model units as the rectangle is.
     */
    public Rectangle computeBounds(Shape2 layout, Rectangle bounds) {
        if (bounds == null) {
            return null;
        }
        Insets insets = layout.getTextFormat().getInsets();
        Rectangle model = layout.getRect();
        double scale = 1;
        if (model != null && model.width > 0) {
            scale = bounds.getWidth() / model.width;
        }
        int left = (int) Math.round(insets.left * scale);
        int right = (int) Math.round(insets.right * scale);
        int top = (int) Math.round(insets.top * scale);
        int bottom = (int) Math.round(insets.bottom * scale);
        return new Rectangle(bounds.x + left, bounds.y + top,
            Math.max(0, bounds.width - left - right), Math.max(0, bounds.height - top - bottom));
    }

    /**
     * Returns the bounds the text is painted in: the text bounds, laid out in model units in the
     * shape's model rectangle, mapped into the shape's view rectangle (kept as they are without
     * one).
     */
    public Rectangle getInnerBounds(Rectangle textBounds) {
        Rectangle model = shape.getRect();
        if (viewRect == null || model == null || model.width <= 0 || model.height <= 0) {
            return new Rectangle(textBounds);
        }
        double sx = viewRect.getWidth() / model.width;
        double sy = viewRect.getHeight() / model.height;
        int x = viewRect.x + (int) Math.round((textBounds.x - model.x) * sx);
        int y = viewRect.y + (int) Math.round((textBounds.y - model.y) * sy);
        return new Rectangle(x, y, (int) Math.round(textBounds.width * sx), (int) Math.round(textBounds.height * sy));
    }

    /**
     * Returns the text area of the shape in view coordinates, null without a view rectangle.
     */
    public Rectangle getTextArea() {
        return (viewRect != null) ? computeBounds(shape, viewRect) : null;
    }
}
