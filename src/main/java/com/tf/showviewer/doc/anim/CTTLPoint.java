package com.tf.showviewer.doc.anim;

/**
 * It describes a point position for animation. The position value is specified through attributes x and y to describe a
 * relative point from the animation shape's origin.
 */
public class CTTLPoint extends DocElement {

    /** XML attribute that describes point x-coordinate. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String xKey = "x";

    /** XML attribute that describes point y-coordinate. */
    @Information("com.tf.showviewer.doc.anim.AnimPercentage")
    private static final String yKey = "y";

    /**
     * Constructor
     * 
     * @param name
     */
    public CTTLPoint(String name) {
        // x and y are percentages measured relative to the shape's origin, not absolute
        // coordinates.
        super(name);
    }

    /**
     * 
     * @return x which describes x-coordinate of point.
     */
    public AnimPercentage getX() {
        // Holds the x coordinate as an AnimPercentage.
        return (AnimPercentage) getAttributeValue(xKey);
    }

    /**
     * Sets x which describes the x-coordinate of point.
     * 
     * @param x
     */
    public void setX(AnimPercentage x) {
        setAttributeValue(xKey, x);
    }

    /**
     * 
     * @return y which describes y-coordinate of point.
     */
    public AnimPercentage getY() {
        // Holds the y coordinate as an AnimPercentage.
        return (AnimPercentage) getAttributeValue(yKey);
    }

    /**
     * Sets y which describes the y-coordinate of point.
     * 
     * @param y
     */
    public void setY(AnimPercentage y) {
        setAttributeValue(yKey, y);
    }
}
