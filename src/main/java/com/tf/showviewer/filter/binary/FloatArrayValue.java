/*
 * Wraps a Float array; FloatPairConverter fills it with two elements, sized eight bytes.
 */
package com.tf.showviewer.filter.binary;

public class FloatArrayValue
        extends Value {

    public FloatArrayValue(Float[] value) {
        super(value);
    }


    public static FloatArrayValue of(Float[] value) {
        return new FloatArrayValue(value);
    }

}
