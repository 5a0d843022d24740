/*
 * Stand-in for the office framework's SelectionFilter: decides which shapes of a drawing panel
 * can be selected and edited (all shown shapes, unless a subclass says otherwise).
 */
package com.tf.drawing;

public class SelectionFilter {

    protected DrawingPanel panel;

    public SelectionFilter(DrawingPanel panel) {
        this.panel = panel;
    }

    public DrawingPanel getPanel() {
        return panel;
    }

    protected boolean canSelect(Shape2 shape) {
        return !shape.isHidden();
    }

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
