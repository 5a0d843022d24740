/*
 * Stand-in for the office framework's document input (com.tf.io.RandomAccessInput), which can't
 * be had: a whole document's bytes, which can be read from the start as often as needed.
 */
package com.tf.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface RandomAccessInput
{
    /** @return the number of bytes */
    public long length();

    /** @return a new stream over the bytes, from the first one */
    public InputStream getInputStream() throws IOException;

    /** @return the local file the bytes are in, or null if they are not in a file */
    public File getFile();
}
