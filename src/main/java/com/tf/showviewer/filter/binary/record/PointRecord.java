/*
 * Atom holding an x and y pair. clone copies both into a new record built with a null header
 * rather than a copy of this one's.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class PointRecord extends AtomRecord
{
    public int x, y;

    public PointRecord()
    {
        super(null);
    }

    public PointRecord(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public Object clone()
    {
        PointRecord pr = new PointRecord();
        pr.y = y;
        pr.x = x;
        return pr;
    }
}
