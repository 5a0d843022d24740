/*
 * Base of all records: wraps a RecordHeader and exposes its instance, type and length.
 */
package com.tf.showviewer.filter.binary;

public abstract class Record {
    private final RecordHeader header;


    public Record(RecordHeader rh) {
        this.header = rh;
    }


    public RecordHeader getHeader() {
        return this.header;
    }


    public int getInstance() {
        return this.header.getInstance();
    }


    public int getType() {
        return this.header.getType();
    }


    public long getLength() {
        return this.header.getLength();
    }


    public long getEndOffset() {
        // Adds the eight header bytes to the body length, so a 16-byte body ends 24 bytes from the
        // record start.
        return getLength() + 8L;
    }


    public boolean isContainer() {
        // Whether a record is a container is decided by its runtime class here, not by the header
        // version.
        return (this instanceof ContainerRecord);
    }
}
