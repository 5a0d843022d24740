/*
 * Stand-in for the office framework's little-endian byte readers under the name
 * com.tf.ole.helper.ByteUtils; the helpers are all in EndianReader.
 */
package com.tf.ole.helper;

public class ByteUtils extends EndianReader
{
    private ByteUtils()
    {
    }
}
