/*
 * Stand-in for the office framework's little-endian byte readers under the name
 * com.tf.ole.helper.ByteArrayHelper; the helpers are all in EndianReader.
 */
package com.tf.ole.helper;

public class ByteArrayHelper extends EndianReader
{
    private ByteArrayHelper()
    {
    }
}
