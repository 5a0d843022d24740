/*
 * Stand-in for the office framework's little-endian byte readers under the name
 * com.tf.ole.helper.ByteArrayUtil; the helpers are all in EndianReader.
 */
package com.tf.ole.helper;

public class ByteArrayUtil extends EndianReader
{
    private ByteArrayUtil()
    {
    }
}
