/*
 * Stand-in for the office framework's DrawingML ST_TextWrappingType (a:bodyPr/@wrap).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextWrappingType {
    none,
    square;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextWrappingType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextWrappingType v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
