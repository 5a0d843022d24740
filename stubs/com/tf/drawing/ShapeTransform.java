/*
 * Stand-in for the office framework's shape transform: the scale and the clip a shape is
 * painted with (the identity, unless set).
 */
package com.tf.drawing;

import java.awt.Shape;

public class ShapeTransform implements Cloneable {

    private double scaleX = 1;
    private double scaleY = 1;
    private Shape clipPath;

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public void setScale(double scaleX, double scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Returns the clip in the shape's own coordinates, null for none.
     */
    public Shape getClipPath() {
        return clipPath;
    }

    public void setClipPath(Shape clipPath) {
        this.clipPath = clipPath;
    }

    public boolean isIdentity() {
        return scaleX == 1 && scaleY == 1 && clipPath == null;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
