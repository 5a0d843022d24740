/*
 * Wraps one Long for a record field; Value.sizeOf counts eight bytes.
 */
package com.tf.showviewer.filter.binary;

public class LongValue
        extends Value {

    public LongValue(Long value) {
        super(value);
    }


    public static LongValue of(Long value) {
        return new LongValue(value);
    }
}
