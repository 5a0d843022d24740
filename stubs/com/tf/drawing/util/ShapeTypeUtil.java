/*
 * Stand-in for the office framework's ShapeTypeUtil: tests on shape types.
 */
package com.tf.drawing.util;

public class ShapeTypeUtil {

    /** The shape type of a group (not one of the preset types). */
    public static final int GROUP_TYPE = -1;

    private ShapeTypeUtil() {
    }

    public static boolean isGroupType(int shapeType) {
        return shapeType == GROUP_TYPE;
    }
}
