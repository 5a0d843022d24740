/*
 * Stand-in for the office framework's RectShapeStyle: the placement of a shape as a rectangle
 * in its parent's coordinates (the slide's, or a group's child coordinates).
 */
package com.tf.drawing;

import java.awt.Rectangle;

public class RectShapeStyle extends ShapeBounds {

    protected Rectangle rect;

    public RectShapeStyle() {
        this(new Rectangle());
    }

    public RectShapeStyle(Rectangle rect) {
        this.rect = (rect != null) ? new Rectangle(rect) : new Rectangle();
    }

    public RectShapeStyle(int x, int y, int width, int height) {
        this(new Rectangle(x, y, width, height));
    }

    public int getX() {
        return rect.x;
    }

    public int getY() {
        return rect.y;
    }

    public int getWidth() {
        return rect.width;
    }

    public int getHeight() {
        return rect.height;
    }

    /**
     * Returns a copy of the rectangle.
     */
    public Rectangle getBounds() {
        return new Rectangle(rect);
    }

    public Rectangle getRect() {
        return new Rectangle(rect);
    }

    public Rectangle getRectangle() {
        return new Rectangle(rect);
    }

    public void setRect(Rectangle rect) {
        this.rect = new Rectangle(rect);
    }

    /**
     * The rectangle itself, whatever shape it is placed on.
     */
    public Rectangle getBoundsOf(Shape2 shape) {
        return getBounds();
    }

    /**
     * Returns the rectangle in slide coordinates: the rectangle mapped through the child
     * coordinates of the groups the shape is in.
     */
    public Rectangle computeRect(Shape2 shape) {
        if (shape != null && shape.getParent() instanceof GroupShape) {
            return ((GroupShape) shape.getParent()).toSlideRect(rect).getBounds();
        }
        return getBounds();
    }

    public Object clone() {
        RectShapeStyle copy = (RectShapeStyle) super.clone();
        copy.rect = new Rectangle(rect);
        return copy;
    }

    public boolean equals(Object obj) {
        return (obj instanceof RectShapeStyle) && ((RectShapeStyle) obj).rect.equals(rect);
    }

    public int hashCode() {
        return rect.hashCode();
    }

    public String toString() {
        return "RectShapeStyle[" + rect.x + "," + rect.y + "," + rect.width + "," + rect.height + "]";
    }
}
