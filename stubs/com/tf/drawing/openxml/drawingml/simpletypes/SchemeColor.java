/*
 * Stand-in for the office framework's DrawingML scheme colour names that a master's colour map
 * maps (the keys of p:clrMap).
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum SchemeColor {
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
    public static SchemeColor fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (SchemeColor v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }
}
