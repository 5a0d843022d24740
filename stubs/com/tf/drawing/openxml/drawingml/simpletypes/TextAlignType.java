/*
 * Stand-in for the office framework's DrawingML ST_TextAlignType (a:pPr/@algn).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextAlignType {
    l,
    ctr,
    r,
    just,
    justLow,
    dist,
    thaiDist;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextAlignType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextAlignType v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
