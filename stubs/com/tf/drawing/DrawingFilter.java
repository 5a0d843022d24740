/*
 * Stand-in for the office framework's DrawingFilter: a paint strategy that also decides which
 * shapes can be selected and edited (all, unless a subclass says otherwise). A plain stand-in
 * for the framework's renderer; it paints like ShapeRenderer.
 */
package com.tf.drawing;

public class DrawingFilter extends ShapeRenderer {

    /**
     * True if the shape can be selected; hidden shapes cannot.
     */
    protected boolean canSelect(Shape2 shape) {
        return !shape.isHidden();
    }

    /**
     * True if the shape can be edited; hidden shapes cannot.
     */
    protected boolean canEdit(Shape2 shape) {
        return !shape.isHidden();
    }

    public boolean isSelectable(Shape2 shape) {
        return canSelect(shape);
    }

    public boolean isEditable(Shape2 shape) {
        return canEdit(shape);
    }
}
