/*
 * Atom carrying public width and height fields; its constructor fixes the record length at 8.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class DimensionRecord extends AtomRecord
{
    public int width, height;

    public DimensionRecord(RecordHeader pre)
    {
        super(pre);
        setLength(8L);
    }
}
