/*
 * Wraps a 32-bit Integer used as a bit set; isSet tests one bit by index, 0 being lowest.
 */
package com.tf.showviewer.filter.binary;

public class FlagsValue
        extends Value {

    public FlagsValue(Integer value) {
        super(value);
    }


    public static FlagsValue of(Integer value) {
        return new FlagsValue(value);
    }


    public boolean isSet(int bit) {
        // Bits outside 0..31 are rejected because Java masks shift counts, so 1 << 32 would test
        // bit 0.
        if (!isValidBit(bit)) {
            throw new IllegalArgumentException();
        }
        // For bit 3 the mask is 8, so a value of 12 reports the bit as set.
        int flag = 1 << bit;
        return (((Integer) this.value).intValue() & flag) != 0;
    }


    public static boolean isValidBit(int bit) {
        return (bit >= 0 && bit < 32);
    }
}
