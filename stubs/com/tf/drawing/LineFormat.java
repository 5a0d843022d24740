/*
 * Stand-in for the office framework's LineFormat: the outline of a shape or a table border.
 */
package com.tf.drawing;

public class LineFormat extends BorderStyle {

    public LineFormat() {
    }

    public LineFormat(PropertyBag source) {
        super(source);
    }
}
