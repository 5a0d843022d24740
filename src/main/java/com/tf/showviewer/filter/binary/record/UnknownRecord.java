/*
 * Atom that adds nothing to AtomRecord; its constructor only passes the header on.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class UnknownRecord extends AtomRecord
{
    public UnknownRecord(RecordHeader header)
    {
        super(header);
    }
}
