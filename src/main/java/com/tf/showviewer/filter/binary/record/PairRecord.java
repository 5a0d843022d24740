/*
 * Atom holding two ints. clone copies both into a record built with the null-header constructor,
 * not with a copy of this record's header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class PairRecord extends AtomRecord
{
    public int first, second;

    public PairRecord()
    {
        super(null);
    }

    public PairRecord(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public Object clone()
    {
        PairRecord pr = new PairRecord();
        pr.first = first;
        pr.second = second;
        return pr;
    }
}
