/*
 * Stand-in for the office framework's compound-file stream (com.tf.ole.compound.IStream), which
 * can't be had: one stream of an OLE2 compound file, read with a position that can be moved.
 */
package com.tf.ole.compound;

import java.io.IOException;

public interface IStream
{
    /** @return the stream's size in bytes */
    public int getSize();

    /** @return the stream's size in bytes, the same as {@link #getSize()} */
    public long length();

    /** @return the position of the next byte read */
    public long getPosition();

    /** Moves to the given position (from the start of the stream). */
    public void seek(long position) throws IOException;

    /**
     * Skips bytes.
     * @return the number of bytes skipped
     */
    public long skip(long n) throws IOException;

    /** @return the next byte (0-255), or -1 at the end of the stream */
    public int read() throws IOException;

    /** @return the number of bytes read, or -1 at the end of the stream */
    public int read(byte[] b) throws IOException;

    /** @return the number of bytes read, or -1 at the end of the stream */
    public int read(byte[] b, int off, int len) throws IOException;

    public void close() throws IOException;
}
