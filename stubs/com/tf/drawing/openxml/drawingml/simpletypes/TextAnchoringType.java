/*
 * Stand-in for the office framework's DrawingML ST_TextAnchoringType (a:bodyPr/@anchor).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextAnchoringType {
    t,
    ctr,
    b,
    just,
    dist;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextAnchoringType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextAnchoringType v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
