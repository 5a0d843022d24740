/*
 * Stand-in for the office framework's DrawingML STUnitType key: the name of a measured style
 * value that a style resolver is asked for.
 */
package com.tf.drawing.openxml.drawingml.simpletypes;

public class STUnitType {

    private final String name;

    public STUnitType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof STUnitType && ((STUnitType) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
