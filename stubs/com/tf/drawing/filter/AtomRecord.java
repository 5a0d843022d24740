// Stand-in for the office framework's drawing atom record: a record whose body is data, kept as unsigned bytes.
package com.tf.drawing.filter;

/**
 * An atom: a record without children. The body bytes are kept in {@link #data} (each 0..255) when
 * the reader does not know the record's fields.
 */
public class AtomRecord extends FilterRecord {

    public int[] data;

    public AtomRecord(RecordHeader header) {
        super(header);
    }

    public int[] getData() {
        return data;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    /** The body as bytes. */
    public byte[] getBytes() {
        if (data == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }

    @Override
    public Object clone() {
        AtomRecord copy = (AtomRecord) super.clone();
        if (data != null) {
            copy.data = (int[]) data.clone();
        }
        return copy;
    }
}
