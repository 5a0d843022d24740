// Stand-in for the office framework's little-endian record writer.
package com.tf.drawing.filter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes little-endian values of record bodies. A "long" is the 32-bit value of the formats.
 */
public class StreamWriter {

    public static void writeByte(OutputStream out, int value) {
        write(out, new byte[] {(byte) value});
    }

    public static void writeUByte(OutputStream out, int value) {
        writeByte(out, value);
    }

    public static void writeShort(OutputStream out, int value) {
        write(out, new byte[] {(byte) value, (byte) (value >> 8)});
    }

    public static void writeUShort(OutputStream out, int value) {
        writeShort(out, value);
    }

    public static void writeInt(OutputStream out, int value) {
        write(out, new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)});
    }

    public static void writeLong(OutputStream out, long value) {
        writeInt(out, (int) value);
    }

    public static void writeUInt(OutputStream out, long value) {
        writeInt(out, (int) value);
    }

    public static void writeBytes(OutputStream out, byte[] bytes) {
        if (bytes != null) {
            write(out, bytes);
        }
    }

    private static void write(OutputStream out, byte[] bytes) {
        try {
            out.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
