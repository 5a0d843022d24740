/*
 * Wraps one Float for a record field; Value.sizeOf counts four bytes.
 */
package com.tf.showviewer.filter.binary;

public class FloatValue
        extends Value {

    public FloatValue(Float value) {
        super(value);
    }


    public static FloatValue of(Float value) {
        return new FloatValue(value);
    }
}
