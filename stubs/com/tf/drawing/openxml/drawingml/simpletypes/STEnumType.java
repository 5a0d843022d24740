/*
 * Stand-in for the office framework's DrawingML STEnumType key: the name of an enumerated style
 * value that a style resolver is asked for.
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public class STEnumType {

    private final String name;

    public STEnumType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof STEnumType && ((STEnumType) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
