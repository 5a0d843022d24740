/*
 * Stand-in for the office framework's DrawingML child bounds anchor: a group's child rectangle
 * (a:chOff, a:chExt), in twips.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.RectShapeStyle;

import java.awt.Rectangle;

public class ChildBoundsAnchor extends RectShapeStyle {

    public ChildBoundsAnchor(Rectangle bounds) {
        super(bounds);
    }

    /** @return the bounds in the child coordinates of the enclosing group (twips) */
    public Rectangle getBounds() {
        return super.getBounds();
    }

    public Object clone() {
        return new ChildBoundsAnchor(new Rectangle(getBounds()));
    }
}
