/*
 * Stand-in for the office framework's DrawingUtils: finds the drawing document of a shape.
 */
package com.tf.drawing.util;

import com.tf.drawing.DrawingDocument;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeParent;

public class DrawingUtils {

    private DrawingUtils() {
    }

    /**
     * Returns the drawing the shape is in; its owner model is the slide that owns the shape.
     */
    public static DrawingDocument getShapeDocument(Shape2 shape) {
        final ShapeParent owner = shape.getOwner();
        return new DrawingDocument() {
            public Object getOwnerModel() {
                return owner;
            }
        };
    }
}
