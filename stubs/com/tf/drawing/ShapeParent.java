/*
 * Stand-in for the office framework's ShapeParent: what holds shapes (a slide, a group). The
 * slide (doc.ShowModel) and GroupShape implement it.
 */
package com.tf.drawing;

import java.awt.Color;

public interface ShapeParent {

    /**
     * Returns the shapes held, in paint order.
     */
    public IShapeList getShapeList();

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
     * Returns the colour of the colour-scheme index for shapes held here, null to use the
     * default scheme.
     */
    default Color getSchemeColor(int index) {
        return null;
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
