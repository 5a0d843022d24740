/*
 * Stand-in for the office framework's text layout manager of a shape: places the shape's text
 * inside the shape (the shape's rectangle less the text insets, text anchored at the top,
 * middle or bottom).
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
     * Places text of the given bounds in the shape's text area by the text anchor (top, middle
     * or bottom); x and width stay as given.
     */
    public Rectangle getInnerBounds(Rectangle textBounds) {
        Rectangle result = new Rectangle(textBounds);
        if (viewRect == null) {
            return result;
        }
        Rectangle area = computeBounds(shape, viewRect);
        switch (shape.getTextFormat().getAnchorType()) {
        case TextFormat.ANCHOR_MIDDLE:
            result.y = area.y + (area.height - textBounds.height) / 2;
            break;
        case TextFormat.ANCHOR_BOTTOM:
            result.y = area.y + area.height - textBounds.height;
            break;
        default:
            result.y = area.y;
            break;
        }
        return result;
    }
}
