/*
 * Stand-in for the office framework's ColorOperations: the transforms (alpha, tint, shade...)
 * applied to a colour, in order.
 */
package com.tf.drawing.color.operations;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ColorOperations {

    private final List operations = new ArrayList();

    public void add(ColorOperation operation) {
        operations.add(operation);
    }

    public List getOperations() {
        return operations;
    }

    public int size() {
        return operations.size();
    }

    /**
     * Applies the transforms in order to the colour.
     */
    public Color apply(Color color) {
        Color c = color;
        for (int i = 0; i < operations.size(); i++) {
            c = ((ColorOperation) operations.get(i)).apply(c);
        }
        return c;
    }

    /**
     * Applies the transforms in order to an ARGB value.
     */
    public int apply(int argb) {
        return apply(new Color(argb, true)).getRGB();
    }
}
