/*
 * Atom with a shape id that defaults to -1, plus kind, flags and count fields. Its constructor
 * sets length 8, and clone copies all four fields under a cloned header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class IndexRecord extends AtomRecord
{
    public long shapeId = -1;

    public int kind, flags, count;

    public IndexRecord(RecordHeader header)
    {
        super(header);
        setLength(8L);
    }

    @Override
    public Object clone()
    {
        IndexRecord rec = new IndexRecord((RecordHeader) getHeader().clone());
        rec.shapeId = shapeId;
        rec.kind = kind;
        rec.flags = flags;
        rec.count = count;
        return rec;
    }
}
