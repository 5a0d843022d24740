/*
 * Wraps a Boolean for a record field; Value.sizeOf counts it as four bytes.
 */
package com.tf.showviewer.filter.binary;

public class BooleanValue
        extends Value {

    public BooleanValue(Boolean value) {
        super(value);
    }


    public static BooleanValue of(Boolean value) {
        return new BooleanValue(value);
    }

}
