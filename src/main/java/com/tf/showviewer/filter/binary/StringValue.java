/*
 * Wraps a String for a record field.
 */
package com.tf.showviewer.filter.binary;

public class StringValue
        extends Value {

    public StringValue(String value) {
        super(value);
    }


    @Override
    public int getSize() {
        if (this.value != null) {
            // Size is the character count plus 2, e.g. "abc" gives 5; a null string falls back to
            // the fixed 2 from Value.sizeOf.
            return ((String) this.value).length() + 2;
        }

        return super.getSize();
    }


    public static StringValue of(String value) {
        return new StringValue(value);
    }
}
