/*
 * Atom holding a text box's origin and extent pairs, a bounds point, two time stamps, a scale
 * factor, an alignment and four layout flags. clone builds new PairRecord and PointRecord objects
 * for the three nested values and copies the plain fields directly.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.filter.util.DocumentFilter;

public class TextBoxRecord extends AtomRecord implements DocumentFilter
{
    public PairRecord origin;

    public PairRecord extent;

    public PointRecord bounds;

    public long createdTime;

    public long modifiedTime;

    public int scaleFactor;

    /**
     * Stored as a short. setAlignment narrows its int argument, so 65537 is kept as 1 and
     * getAlignment then returns 1.
     */
    public short alignment;

    public boolean autoFit, wrap, vertical, rightToLeft;

    public TextBoxRecord(RecordHeader pre)
    {
        super(pre);

    }

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int align)
    {
        alignment = (short) align;
    }

    @Override
    public Object clone()
    {
        TextBoxRecord tb = new TextBoxRecord((RecordHeader) getHeader().clone());

        // origin, extent and bounds must all be non-null or clone throws; their copies are built
        // with the null-header constructors.
        PairRecord pr = new PairRecord();
        pr.first = origin.first;
        pr.second = origin.second;
        tb.origin = pr;

        PairRecord pr1 = new PairRecord();
        pr1.first = extent.first;
        pr1.second = extent.second;
        tb.extent = pr1;

        PointRecord point = new PointRecord();
        point.y = bounds.y;
        point.x = bounds.x;
        tb.bounds = point;

        tb.createdTime = createdTime;
        tb.modifiedTime = modifiedTime;
        tb.scaleFactor = scaleFactor;
        tb.alignment = alignment;
        tb.autoFit = autoFit;
        tb.wrap = wrap;
        tb.vertical = vertical;
        tb.rightToLeft = rightToLeft;
        return tb;
    }
}
