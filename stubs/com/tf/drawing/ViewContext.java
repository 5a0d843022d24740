/*
 * Stand-in for the office framework's ViewContext: what a shape view asks to map the model
 * (slide coordinates, twips) to the view (pixels) and back. A plain stand-in for the
 * framework's view tree.
 */
package com.tf.drawing;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public interface ViewContext extends CompositeView {

    /**
     * Returns the view rectangle of a geometry given in slide coordinates.
     */
    public Rectangle getBoundsOf(ShapeStyle style);

    /**
     * Returns the view rectangle of the shape with the given geometry.
     */
    public Rectangle getBoundsOf(Shape2 shape, ShapeStyle style);

    /**
     * Returns the view rectangle of the shape, unrounded.
     */
    public Rectangle2D getBounds2D(Shape2 shape);

    /**
     * Returns the model rectangle of the shape.
     */
    public Rectangle getShapeBounds(Shape2 shape);

    /**
     * Returns the geometry for a shape that is to cover the given view rectangle.
     */
    public ShapeStyle createSelection(Shape2 shape, Rectangle viewRect);

    public Point toDocPoint(Point viewPoint);

    public Point toViewPoint(Point docPoint);

    public Rectangle toDocRectangle(Rectangle viewRect);

    public Rectangle toViewRectangle(Rectangle docRect);

    /**
     * Returns the zoom in percent.
     */
    default int getDefaultZoom() {
        return 100;
    }

    /**
     * Returns the resolution of the device in dots per inch.
     */
    default int getDpi() {
        return 96;
    }
}
