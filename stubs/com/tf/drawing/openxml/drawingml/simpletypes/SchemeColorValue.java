/*
 * Stand-in for the office framework's DrawingML ST_SchemeColorVal: the values of
 * a:schemeClr/@val.
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum SchemeColorValue {
    bg1,
    tx1,
    bg2,
    tx2,
    accent1,
    accent2,
    accent3,
    accent4,
    accent5,
    accent6,
    hlink,
    folHlink,
    phClr,
    dk1,
    lt1,
    dk2,
    lt2;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static SchemeColorValue fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (SchemeColorValue v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
