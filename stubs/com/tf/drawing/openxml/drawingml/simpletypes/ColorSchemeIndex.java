/*
 * Stand-in for the office framework's DrawingML ST_ColorSchemeIndex: the twelve colours of a
 * theme's colour scheme.
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public enum ColorSchemeIndex {
    dk1,
    lt1,
    dk2,
    lt2,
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
    public static ColorSchemeIndex fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (ColorSchemeIndex v : values()) {
            if (v.name().equals(value)) {
                return v;
            }
        }
        return null;
    }

    /** @return the colour scheme slot named by a colour map value ("dk1", "lt1", ...), or null */
    public static ColorSchemeIndex parse(String value) {
        return fromValue(value);
    }
}
