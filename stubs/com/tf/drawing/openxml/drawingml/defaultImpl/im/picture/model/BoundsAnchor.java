/*
 * Stand-in for the office framework's DrawingML bounds anchor: a shape's rectangle as its a:xfrm
 * gives it (offset and extent), in twips.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.model;

import com.tf.drawing.RectShapeStyle;

import java.awt.Rectangle;

public class BoundsAnchor extends RectShapeStyle {

    public BoundsAnchor(Rectangle bounds) {
        super(bounds);
    }

    /** @return the bounds given by an xfrm (twips, in the coordinates of the shape's parent) */
    public Rectangle getBounds() {
        return super.getBounds();
    }

    public Object clone() {
        return new BoundsAnchor(new Rectangle(getBounds()));
    }
}
