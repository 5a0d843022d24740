/*
 * Wraps an Integer array for a record field; Value.sizeOf counts a fixed sixteen bytes.
 */
package com.tf.showviewer.filter.binary;

public class IntegerArrayValue
        extends Value {

    public IntegerArrayValue(Integer[] value) {
        super(value);
    }


    public static IntegerArrayValue of(Integer[] value) {
        return new IntegerArrayValue(value);
    }

}
