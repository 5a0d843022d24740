/*
 * Wraps a raw byte array whose size is its length, unlike the fixed sizes Value.sizeOf gives.
 */
package com.tf.showviewer.filter.binary;

public class BytesValue
        extends Value {

    public BytesValue(byte[] value) {
        super(value);
    }


    @Override
    public int getSize() {
        if (this.value != null) {
            return ((byte[]) this.value).length;
        }
        // A null array falls back to Value.sizeOf, which gives zero for this type.
        return super.getSize();
    }


    public static BytesValue of(byte[] value) {
        return new BytesValue(value);
    }

}
