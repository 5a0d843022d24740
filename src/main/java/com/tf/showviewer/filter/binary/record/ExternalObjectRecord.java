/*
 * Atom holding an external object's id, signature, size, checksum, version, type, flags and name
 * as public fields, with the defaults set at construction. clone copies every field onto a new
 * record whose header is a clone of this one's.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ExternalObjectRecord extends AtomRecord
{
    public long objectId;

    public int signature = 0xe391c05f;

    public long size;

    public int checksum;

    public int objectVersion = 1012;

    public int objectType = 3;

    public int objectFlags = 0;

    public int reserved = 0;

    public String objectName = null;

    public int length;

    public ExternalObjectRecord()
    {
        super(null);
    }

    public ExternalObjectRecord(RecordHeader pre)
    {
        super(pre);
    }

    @Override
    public Object clone()
    {
        // objectName, reserved and length are copied along with the other fields.
        ExternalObjectRecord rec = new ExternalObjectRecord((RecordHeader) getHeader().clone());
        rec.objectId = objectId;
        rec.signature = signature;
        rec.size = size;
        rec.checksum = checksum;
        rec.objectVersion = objectVersion;
        rec.objectType = objectType;
        rec.objectFlags = objectFlags;
        rec.reserved = reserved;
        // The name reference is shared between the original and the copy, not duplicated.
        rec.objectName = objectName;
        rec.length = length;

        return rec;
    }
}
