/*
 * Stand-in for the office framework's LineStyle: the outline of a shape as the view and model
 * code sees it; it is the same property set as LineFormat.
 */
package com.tf.drawing;

public class LineStyle extends LineFormat {

    public LineStyle() {
    }

    public LineStyle(PropertyBag source) {
        super(source);
    }
}
