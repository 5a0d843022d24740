/*
 * Atom with no fields of its own. The no-argument constructor passes a null header, and the other
 * passes the given one.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class EmptyHeaderRecord extends AtomRecord
{
    public EmptyHeaderRecord()
    {
        super(null);
    }

    public EmptyHeaderRecord(RecordHeader pre)
    {
        super(pre);
    }
}
