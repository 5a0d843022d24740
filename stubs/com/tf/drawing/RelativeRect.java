/*
 * Stand-in for the office framework's RelativeRect: a rectangle given by left, top, right and
 * bottom fractions of an enclosing rectangle (0..1 inside it).
 */
package com.tf.drawing;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class RelativeRect implements Cloneable {

    protected double left;
    protected double top;
    protected double right;
    protected double bottom;

    public RelativeRect(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }

    /**
     * Maps the fractions onto the given rectangle.
     * For left 0.25 and right 0.75 of a rectangle at x 0, 200 wide, the result is x 50, 100 wide.
     */
    public Rectangle toAbsolute(Rectangle2D bounds) {
        Rectangle2D r = toAbsolute2D(bounds);
        int x1 = (int) Math.round(r.getX());
        int y1 = (int) Math.round(r.getY());
        int x2 = (int) Math.round(r.getMaxX());
        int y2 = (int) Math.round(r.getMaxY());
        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Maps the fractions onto the given rectangle, without rounding.
     */
    public Rectangle2D toAbsolute2D(Rectangle2D bounds) {
        double x1 = bounds.getX() + left * bounds.getWidth();
        double y1 = bounds.getY() + top * bounds.getHeight();
        double x2 = bounds.getX() + right * bounds.getWidth();
        double y2 = bounds.getY() + bottom * bounds.getHeight();
        return new Rectangle2D.Double(x1, y1, x2 - x1, y2 - y1);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RelativeRect)) {
            return false;
        }
        RelativeRect r = (RelativeRect) obj;
        return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(left) ^ Double.doubleToLongBits(top) * 31
            ^ Double.doubleToLongBits(right) * 61 ^ Double.doubleToLongBits(bottom) * 91;
        return (int) (bits ^ (bits >>> 32));
    }

    public String toString() {
        return "RelativeRect[" + left + "," + top + "," + right + "," + bottom + "]";
    }
}
