package com.tf.showviewer.common.image;

/**
 * A run of bytes in one of the numbered temporary files: the file, where the run starts in it and
 * how long it is.
 */
public class Span {
    public int fileIndex;
    public long offset;
    /**
     * Offset and length are counted in bytes; as longs they can pass 2^31 - 1.
     */
    public long length;

    public Span(int fileIndex, long offset, long length) {
        this.fileIndex = fileIndex;
        this.offset = offset;
        this.length = length;
    }
}
