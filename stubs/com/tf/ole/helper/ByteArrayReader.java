/*
 * Stand-in for the office framework's little-endian byte readers under the name
 * com.tf.ole.helper.ByteArrayReader; the helpers are all in EndianReader.
 */
package com.tf.ole.helper;

public class ByteArrayReader extends EndianReader
{
    private ByteArrayReader()
    {
    }
}
