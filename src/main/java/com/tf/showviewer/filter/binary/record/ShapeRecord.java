/*
 * Atom holding a shape's id, eight adjust values, rotation, z-order and a flags word. In that
 * word, bit 1 means visible, bit 2 locked and bit 4 grouped. The getters test those bits, and each
 * setter sets or clears one bit without touching the others. clone copies every field, taking the
 * header from this record or, when there is none, from a fresh type-1007 record.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;
import com.tf.showviewer.doc.drawingmodel.ShowConstants;
import com.tf.showviewer.filter.util.FilterRecordFactory;

public class ShapeRecord extends AtomRecord implements ShowConstants
{
    public int shapeId;

    public short[] adjustValues = new short[8];

    public int rotation;

    public int zOrder;

    public int flags;

    public ShapeRecord(RecordHeader pre)
    {
        super(pre);
        // The header options are set to 2, whatever the passed header held.
        getHeader().setOptions(2);
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

    public int getFlags()
    {
        return flags;
    }

    public boolean isLocked()
    {
        if ((flags & 2) != 0)
        {
            return true;
        }

        return false;
    }

    public boolean isGrouped()
    {
        if ((flags & 4) != 0)
        {
            return true;
        }

        return false;
    }

    public boolean isVisible()
    {
        if ((flags & 1) != 0)
        {
            return true;
        }

        return false;
    }

    public void setLocked(boolean locked)
    {
        if (locked)
        {
            flags |= 2;
        }
        else
        {
            // Setting the bit and then subtracting it clears it: flags 7 becomes (7|2)-2 = 5, and
            // flags 5 stays (5|2)-2 = 5.
            flags = (flags | 2) - 2;
        }
    }

    public void setGrouped(boolean grouped)
    {
        if (grouped)
        {
            flags |= 4;
        }
        else
        {
            flags = (flags | 4) - 4;
        }
    }

    public void setVisible(boolean visible)
    {
        if (visible)
        {
            flags |= 1;
        }
        else
        {
            flags = (flags | 1) - 1;
        }
    }

    @Override
    public Object clone()
    {
        ShapeRecord rec = null;
        if (getHeader() != null)
        {
            rec = new ShapeRecord((RecordHeader) getHeader().clone());
        }
        else
        {
            rec = (ShapeRecord) FilterRecordFactory.createRecord(1007);
        }
        rec.shapeId = shapeId;

        // A new array keeps the clone's adjust values independent of this record's.
        rec.adjustValues = new short[8];
        for (int i = 0; i < 8; i++)
        {
            rec.adjustValues[i] = adjustValues[i];
        }
        rec.rotation = rotation;
        rec.zOrder = zOrder;
        rec.flags = flags;
        return rec;
    }
}
