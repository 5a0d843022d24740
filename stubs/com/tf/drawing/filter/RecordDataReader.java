// Stand-in for the office framework's reader of little-endian values in a record body kept as unsigned bytes (int[]).
package com.tf.drawing.filter;

public class RecordDataReader {

    public static int readInt(int[] data, int pos) {
        return ByteReader.readInt(data[pos], data[pos + 1], data[pos + 2], data[pos + 3]);
    }

    public static long readUInt(int[] data, int pos) {
        return readInt(data, pos) & 0xFFFFFFFFL;
    }

    /** @return the unsigned 16-bit value at pos */
    public static int readShort(int[] data, int pos) {
        return (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
    }
}
