// Stand-in for the office framework's drawing anchor record (the raw anchor rectangle of a shape).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * An anchor: the body bytes hold the shape's rectangle (four 4-byte or four 2-byte values).
 */
public class AnchorRecord extends FilterRecord {

    public byte[] data = new byte[0];

    public AnchorRecord(RecordHeader header) {
        super(header);
    }

    @Override
    public Object clone() {
        AnchorRecord copy = (AnchorRecord) super.clone();
        copy.data = (byte[]) data.clone();
        return copy;
    }
}
