/*
 * Atom holding a single int value. clone copies it under a clone of this record's header, and the
 * no-argument constructor passes a null header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ValueRecord extends AtomRecord
{
    public int value;

    public ValueRecord(RecordHeader pre)
    {
        super(pre);
    }

    public ValueRecord()
    {
        super(null);
    }

    @Override
    public Object clone()
    {
        ValueRecord vr = new ValueRecord((RecordHeader) getHeader().clone());
        vr.value = value;
        return vr;
    }
}
