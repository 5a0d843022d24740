/*
 * Stand-in for the office framework's ShapeUtils: tests on shape types.
 */
package com.tf.drawing.util;

public class ShapeUtils {

    /** The shape type of a text box. */
    public static final int TEXT_BOX_TYPE = 202;

    private ShapeUtils() {
    }

    /**
     * True for the text box type.
     */
    public static boolean isTextFrame(int shapeType) {
        return shapeType == TEXT_BOX_TYPE;
    }
}
