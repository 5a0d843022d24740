/*
 * Stand-in for the office framework's FillData: the description of a gradient, picture or
 * pattern fill, as a property set.
 */
package com.tf.drawing;

public class FillData extends PropertyBag {

    public FillData() {
    }
}
