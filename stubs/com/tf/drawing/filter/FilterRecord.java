// Stand-in for the office framework's base drawing record (header plus body), the common type of atoms and containers.
package com.tf.drawing.filter;

import java.io.OutputStream;

/**
 * A record of the Office-drawing / PowerPoint binary formats: a header and a body.
 */
public class FilterRecord implements Cloneable {

    protected RecordHeader header;

    public FilterRecord(RecordHeader header) {
        this.header = header;
    }

    public RecordHeader getHeader() {
        return header;
    }

    public void setHeader(RecordHeader header) {
        this.header = header;
    }

    /** The record type of the header. */
    public int getType() {
        return header == null ? 0 : header.getType();
    }

    /** The record type of the header (subclasses written without a header answer their own). */
    public int getRecordType() {
        return header == null ? 0 : header.getType();
    }

    public int getInstance() {
        return header == null ? 0 : header.getInstance();
    }

    /** The body length, without the 8 header bytes. */
    public long getLength() {
        return header == null ? 0L : header.getLength();
    }

    public void setLength(long length) {
        if (header == null) {
            header = new RecordHeader();
        }
        header.setLength(length);
    }

    public boolean isContainer() {
        return false;
    }

    /** Writes the body; records that can be written override this. */
    public void write(OutputStream out) {
    }

    @Override
    public Object clone() {
        try {
            FilterRecord copy = (FilterRecord) super.clone();
            if (header != null) {
                copy.header = (RecordHeader) header.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + header + "]";
    }
}
