/*
 * Stand-in for the office framework's ColorOperations: the list of transforms (alpha, tint,
 * shade...) applied to a colour, in the order they were added.
 */
package com.tf.drawing.color.operations;

import java.util.ArrayList;
import java.util.List;

public class ColorOperations {

    private final List operations = new ArrayList();

    public void add(Object operation) {
        operations.add(operation);
    }

    /**
     * Returns the transforms, in the order they were added.
     */
    public List getOperations() {
        return operations;
    }

    public int size() {
        return operations.size();
    }
}
