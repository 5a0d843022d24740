/*
 * Stand-in for the office framework's DrawingML ST_TextUnderlineType (a:rPr/@u).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextUnderlineType {
    none,
    words,
    sng,
    dbl,
    heavy,
    dotted,
    dottedHeavy,
    dash,
    dashHeavy,
    dashLong,
    dashLongHeavy,
    dotDash,
    dotDashHeavy,
    dotDotDash,
    dotDotDashHeavy,
    wavy,
    wavyHeavy,
    wavyDbl;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextUnderlineType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextUnderlineType v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
