/*
 * Stand-in for the office framework's ColorOperations: the list of operations (alpha, tint,
 * shade...) applied to a colour, in order.
 */
package com.tf.drawing.color.operations;

import java.util.ArrayList;
import java.util.List;

public class ColorOperations {

    private final List operations = new ArrayList();

    public void add(Object operation) {
        operations.add(operation);
    }

    public List getOperations() {
        return operations;
    }

    public int size() {
        return operations.size();
    }
}
