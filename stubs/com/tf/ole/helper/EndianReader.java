/*
 * Stand-in for the office framework's little-endian byte readers (com.tf.ole.helper.EndianReader;
 * the code also called them ByteArrayHelper, ByteArrayReader, ByteArrayUtil and ByteUtils, and is
 * pointed at this one class). It hands on to Apache POI's LittleEndian.
 */
package com.tf.ole.helper;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.util.LittleEndian;

public class EndianReader
{
    protected EndianReader()
    {
    }

    /** @return the signed 32-bit value at the offset */
    public static int getInt(byte[] data, int offset)
    {
        return LittleEndian.getInt(data, offset);
    }

    /** @return the signed 32-bit value at the offset, the same as {@link #getInt(byte[], int)} */
    public static int readInt(byte[] data, int offset)
    {
        return LittleEndian.getInt(data, offset);
    }

    /** @return the unsigned 32-bit value at the offset */
    public static long getUInt(byte[] data, int offset)
    {
        return LittleEndian.getUInt(data, offset);
    }

    /** @return the 64-bit value at the offset */
    public static long getLong(byte[] data, int offset)
    {
        return LittleEndian.getLong(data, offset);
    }

    /** @return a copy of length bytes from the offset */
    public static byte[] subArray(byte[] data, int offset, int length)
    {
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    /**
     * Reads a signed 16-bit value.
     * @throws IOException if the stream ends first
     */
    public static short readShort(InputStream in) throws IOException
    {
        int b0 = in.read();
        int b1 = in.read();
        if ((b0 | b1) < 0) {
            throw new java.io.EOFException();
        }
        return (short) ((b1 << 8) | b0);
    }

    /**
     * Reads a signed 32-bit value.
     * @throws IOException if the stream ends first
     */
    public static int readInt(InputStream in) throws IOException
    {
        byte[] b = new byte[4];
        int n = 0;
        while (n < 4) {
            int k = in.read(b, n, 4 - n);
            if (k < 0) {
                throw new java.io.EOFException();
            }
            n += k;
        }
        return LittleEndian.getInt(b, 0);
    }
}
