/*
 * Stand-in for the office framework's FillStyle: the fill of a shape as the view and model
 * code sees it; it is the same property set as FillFormat.
 */
package com.tf.drawing;

public class FillStyle extends FillFormat {

    public FillStyle() {
    }

    public FillStyle(PropertyBag source) {
        super(source);
    }
}
