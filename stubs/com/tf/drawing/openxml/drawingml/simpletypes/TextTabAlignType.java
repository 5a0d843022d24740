/*
 * Stand-in for the office framework's DrawingML ST_TextTabAlignType (a:tab/@algn).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum TextTabAlignType {
    l,
    ctr,
    r,
    dec;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static TextTabAlignType fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (TextTabAlignType v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
