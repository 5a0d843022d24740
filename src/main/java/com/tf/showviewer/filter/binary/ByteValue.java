/*
 * Wraps one Byte for a record field; Value.sizeOf counts it as one byte.
 */
package com.tf.showviewer.filter.binary;

public class ByteValue
        extends Value {

    public ByteValue(Byte value) {
        super(value);
    }


    public static ByteValue of(Byte value) {
        return new ByteValue(value);
    }

}
