/*
 * Atom carrying one text string, null by default. clone clones the header and makes a new String
 * from the text, leaving null as null.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class StringRecord extends AtomRecord
{
    public String text = null;

    public StringRecord(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public Object clone()
    {
        StringRecord sr = new StringRecord((RecordHeader) getHeader().clone());
        sr.text = text == null ? null : new String(text);
        return sr;
    }
}
