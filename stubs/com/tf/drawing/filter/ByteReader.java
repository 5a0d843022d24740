// Stand-in for the office framework's little-endian byte combiner.
package com.tf.drawing.filter;

public class ByteReader {

    /** @return the 32-bit value of four bytes, lowest first */
    public static int readInt(int b0, int b1, int b2, int b3) {
        return (b0 & 0xFF) | ((b1 & 0xFF) << 8) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 24);
    }

    /** @return the signed 16-bit value of two bytes, lowest first */
    public static int readShort(int b0, int b1) {
        return (short) ((b0 & 0xFF) | ((b1 & 0xFF) << 8));
    }
}
