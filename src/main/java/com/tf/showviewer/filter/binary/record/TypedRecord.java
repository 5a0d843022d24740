/*
 * Atom with no fields of its own; it only passes its header to AtomRecord.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class TypedRecord extends AtomRecord
{

    public TypedRecord(RecordHeader pre)
    {
        super(pre);
    }
}
