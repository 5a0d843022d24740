/*
 * Stand-in for the office framework's GroupShape: a group of shapes. The children are placed
 * in the group's child coordinates, which map onto the group's rectangle (by default the two
 * are the same); the project's TableShape extends it.
 */
package com.tf.drawing;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import com.tf.drawing.util.ShapeTypeUtil;

public class GroupShape extends PlainShape implements ShapeParent, ShapeContainer {

    /** The child coordinate space, null when it is the group's own rectangle. */
    protected Rectangle2D childBounds;

    public GroupShape() {
        super(ShapeTypeUtil.GROUP_TYPE);
    }

    // ---- children

    /** Same as {@link #getShapes()}. */
    public ArrayShapeList getChildren() {
        return shapes;
    }

    /** Same as {@link #getShapes()}. */
    public ArrayShapeList getChildList() {
        return shapes;
    }

    public IShapeList getShapeList() {
        return shapes;
    }

    public int getShapeCount() {
        return shapes.size();
    }

    public Shape2 getShape(int index) {
        return shapes.get(index);
    }

    /**
     * Adds a shape at the end of the group and makes the group its parent.
     */
    public void addShape(Shape2 shape) {
        shapes.add(shape);
        shape.setParent(this);
    }

    /** Same as {@link #addShape(Shape2)}. */
    public void addChild(Shape2 shape) {
        addShape(shape);
    }

    public void removeChild(Shape2 shape) {
        if (shapes.remove(shape) && shape.getParent() == this) {
            shape.setParent(null);
        }
    }

    /**
     * Makes this group the parent of each of its children again (after children were moved
     * or merged).
     */
    public void refresh() {
        for (int i = 0; i < shapes.size(); i++) {
            shapes.get(i).setParent(this);
        }
    }

    /**
     * Replaces the children with the given shapes.
     */
    public void attachShapes(IShapeList list) {
        shapes.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addShape(list.get(i));
            }
        }
    }

    /**
     * Creates an auto shape of the given type as a child of this group (not yet added).
     *
     * @param shapeType the shape type
     * @param hasText true if the shape gets text
     * @param isTextBox true for a text box
     */
    public Shape2 createChildShape(int shapeType, boolean hasText, boolean isTextBox) {
        PageLayout shape = new PageLayout(shapeType);
        shape.setParent(this);
        return shape;
    }

    /** Same as {@link #createChildShape(int, boolean, boolean)}. */
    public Shape2 createShape(int shapeType, boolean hasText, boolean isTextBox) {
        return createChildShape(shapeType, hasText, isTextBox);
    }

    // ---- child coordinates

    public Rectangle2D getChildBounds() {
        return childBounds;
    }

    /**
     * Sets the child coordinate space: the rectangle, in child coordinates, that covers the
     * group's rectangle.
     */
    public void setChildBounds(Rectangle2D childBounds) {
        this.childBounds = childBounds;
    }

    /**
     * Maps a rectangle in this group's child coordinates to the group's parent coordinates.
     * With child bounds 0,0,100,100 on a group at 1000,1000 sized 200x200, the child rectangle
     * 50,50,50,50 maps to 1100,1100,100,100.
     */
    public Rectangle2D toParentRect(Rectangle2D childRect) {
        Rectangle2D own = getOwnRect();
        if (childBounds == null || own == null
                || childBounds.getWidth() == 0 || childBounds.getHeight() == 0) {
            return new Rectangle2D.Double(childRect.getX(), childRect.getY(),
                childRect.getWidth(), childRect.getHeight());
        }
        double sx = own.getWidth() / childBounds.getWidth();
        double sy = own.getHeight() / childBounds.getHeight();
        return new Rectangle2D.Double(
            own.getX() + (childRect.getX() - childBounds.getX()) * sx,
            own.getY() + (childRect.getY() - childBounds.getY()) * sy,
            childRect.getWidth() * sx,
            childRect.getHeight() * sy);
    }

    /**
     * Maps a rectangle in this group's child coordinates to slide coordinates, through the
     * groups this group is in.
     */
    public Rectangle2D toSlideRect(Rectangle2D childRect) {
        Rectangle2D r = toParentRect(childRect);
        if (getParent() instanceof GroupShape) {
            return ((GroupShape) getParent()).toSlideRect(r);
        }
        return r;
    }

    /**
     * The group's rectangle in its parent's coordinates, null without a geometry.
     */
    private Rectangle2D getOwnRect() {
        ShapeStyle style = getShapeStyle();
        if (style instanceof RectShapeStyle) {
            return ((RectShapeStyle) style).getBounds();
        }
        if (style instanceof ShapeGeometry) {
            // relative geometries compute slide coordinates; bring them back to the parent's
            Rectangle r = ((ShapeGeometry) style).computeRect(this);
            if (getParent() instanceof GroupShape) {
                return ((GroupShape) getParent()).fromSlideRect(r);
            }
            return r;
        }
        return null;
    }

    /**
     * Maps a rectangle in slide coordinates to this group's child coordinates (the reverse of
     * {@link #toSlideRect(Rectangle2D)}).
     */
    public Rectangle2D fromSlideRect(Rectangle2D slideRect) {
        Rectangle2D r = slideRect;
        if (getParent() instanceof GroupShape) {
            r = ((GroupShape) getParent()).fromSlideRect(r);
        }
        Rectangle2D own = getOwnRect();
        if (childBounds == null || own == null || own.getWidth() == 0 || own.getHeight() == 0) {
            return r;
        }
        double sx = childBounds.getWidth() / own.getWidth();
        double sy = childBounds.getHeight() / own.getHeight();
        return new Rectangle2D.Double(
            childBounds.getX() + (r.getX() - own.getX()) * sx,
            childBounds.getY() + (r.getY() - own.getY()) * sy,
            r.getWidth() * sx,
            r.getHeight() * sy);
    }

    /**
     * Returns the geometry that places a shape at the given rectangle (slide coordinates) in
     * this group: the rectangle in the group's child coordinates.
     */
    public ShapeStyle createAnchor(Rectangle bounds) {
        return new RectShapeStyle(fromSlideRect(bounds).getBounds());
    }

    // ---- ShapeParent

    public DocumentBase getOwnerDocument() {
        ShapeParent slide = getOwner();
        return (slide != null) ? slide.getOwnerDocument() : null;
    }

    public Color getCustomColor(int index) {
        ShapeParent slide = getOwner();
        return (slide != null) ? slide.getCustomColor(index) : null;
    }

    public Color getSchemeColor(int index) {
        ShapeParent slide = getOwner();
        return (slide != null) ? slide.getSchemeColor(index) : null;
    }

    /**
     * Returns a copy of the group with copies of its children.
     */
    public Shape2 duplicate() {
        GroupShape copy = (GroupShape) super.duplicate();
        if (childBounds != null) {
            copy.childBounds = (Rectangle2D) childBounds.clone();
        }
        return copy;
    }
}
