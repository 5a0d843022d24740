/*
 * Wraps one Integer for a record field; Value.sizeOf counts four bytes.
 */
package com.tf.showviewer.filter.binary;

public class IntValue
        extends Value {

    public IntValue(Integer value) {
        super(value);
    }


    public static IntValue of(Integer value) {
        return new IntValue(value);
    }

}
