/*
 * Header for this package's records, adding a fixed eight-byte header size and end-offset
 * arithmetic to the shared drawing header.
 */
package com.tf.showviewer.filter.binary;

public class RecordHeader extends com.tf.drawing.filter.RecordHeader {
    private static final int CONTAINER_VERSION = 15;
    public static final int HEADER_SIZE = 8;
    RecordHeader(int v, int i, int t, long l) {
        super(v, i, t, l);
    }

    public long getEndOffset() {
        return getLength() + 8L;
    }


    /**
     * Creates a header with version and instance zero; callers set those afterwards.
     */
    public static RecordHeader of(int type, int length) {
        return new RecordHeader(0, 0, type, length);
    }

}
