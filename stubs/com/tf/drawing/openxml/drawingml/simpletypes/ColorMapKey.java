/*
 * Stand-in for the office framework's DrawingML ST_ColorSchemeIndex keys of a colour map
 * (p:clrMap / a:overrideClrMapping attribute names).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum ColorMapKey {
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
    folHlink;

    /** @return the value as written in the file */
    public String getValue() {
        return name();
    }

    /** @return the constant for the value written in the file, or null */
    public static ColorMapKey fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (ColorMapKey v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
