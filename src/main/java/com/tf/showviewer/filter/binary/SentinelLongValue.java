/*
 * Wraps a Long from SentinelLongConverter, where -1 comes from an all-ones word; sized four bytes.
 */
package com.tf.showviewer.filter.binary;

public class SentinelLongValue
        extends Value {

    public SentinelLongValue(Long value) {
        super(value);
    }


    public static SentinelLongValue of(Long value) {
        return new SentinelLongValue(value);
    }

}
