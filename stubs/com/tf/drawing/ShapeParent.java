/*
 * Stand-in for the office framework's ShapeParent: what holds shapes (a slide, a group). The
 * slide (doc.ShowModel) and GroupShape implement it.
 */
package com.tf.drawing;

import java.awt.Color;
import java.awt.Rectangle;

public interface ShapeParent {

    /**
     * Returns the shapes held, in paint order.
     */
    public IShapeList getShapeList();

    /**
     * Adds a shape at the end of the list and makes this its parent.
     */
    default void addShape(Shape2 shape) {
        getShapeList().add(shape);
        shape.setParent(this);
    }

    /**
     * Returns the root shape of the drawing held here (a slide's background shape), null if
     * there is none.
     */
    default Shape2 getRootShape() {
        return null;
    }

    /**
     * Returns the root shape the sheet holds itself; a slide that follows its master's background
     * paints another (see {@link #getRootShape()}). By default the root shape.
     */
    default Shape2 getRootShapeTree() {
        return getRootShape();
    }

    /**
     * Returns the shape the shapes held here are painted on (text is shown against its fill):
     * by default the root shape.
     */
    default Shape2 getMasterShape() {
        return getRootShape();
    }

    /**
     * Returns the document the shapes belong to.
     */
    public DocumentBase getOwnerDocument();

    /**
     * Same as {@link #getOwnerDocument()}.
     */
    default DocumentBase getDocument() {
        return getOwnerDocument();
    }

    /**
     * Returns what contains this parent; by default its document.
     */
    default Object getContainer() {
        return getOwnerDocument();
    }

    /**
     * Returns the user-defined colour in the given slot, null if none.
     */
    default Color getCustomColor(int index) {
        return null;
    }

    /**
     * Returns the colour of the colour-scheme index (0..7) for shapes held here, null to use
     * the default scheme. By default the slide's colour in that slot (see
     * {@link #getCustomColor(int)}).
     */
    default Color getSchemeColor(int index) {
        return getCustomColor(index);
    }

    /**
     * Returns the geometry that places a shape held here at the given rectangle (slide
     * coordinates).
     */
    default ShapeStyle createAnchor(Rectangle bounds) {
        return new RectShapeStyle(bounds);
    }

    /**
     * Finds the shape with the given id among the shapes held.
     *
     * @param id the shape id
     * @param deep true to search inside groups too
     * @param includeSelf true to match this parent itself when it is a shape
     */
    default Shape2 findShape(int id, boolean deep, boolean includeSelf) {
        if (includeSelf && this instanceof Shape2 && ((Shape2) this).getShapeId() == id) {
            return (Shape2) this;
        }
        IShapeList list = getShapeList();
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            Shape2 shape = list.get(i);
            if (shape.getShapeId() == id) {
                return shape;
            }
            if (deep && shape instanceof ShapeParent) {
                Shape2 found = ((ShapeParent) shape).findShape(id, true, false);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
