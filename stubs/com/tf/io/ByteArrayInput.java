/*
 * Stand-in for the office framework's in-memory document input (com.tf.io.ByteArrayInput), which
 * can't be had.
 */
package com.tf.io;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class ByteArrayInput implements DocumentSource
{
    private final byte[] data;

    /** @param data the document's bytes (not copied); null means no bytes */
    public ByteArrayInput(byte[] data)
    {
        this.data = data == null ? new byte[0] : data;
    }

    public long length()
    {
        return data.length;
    }

    public InputStream getInputStream()
    {
        return new ByteArrayInputStream(data);
    }

    public File getFile()
    {
        return null;
    }
}
