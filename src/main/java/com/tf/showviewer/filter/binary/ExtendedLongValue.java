/*
 * Holds a Long that LongConverter reads from four bytes; sized four bytes.
 */
package com.tf.showviewer.filter.binary;

public class ExtendedLongValue
        extends Value {

    public ExtendedLongValue(Long value) {
        super(value);
    }


    public static ExtendedLongValue of(Long value) {
        return new ExtendedLongValue(value);
    }

}
