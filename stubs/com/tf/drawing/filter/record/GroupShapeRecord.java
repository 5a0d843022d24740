// Stand-in for the office framework's group shape record (0xF009): the coordinate space of a group.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

import java.awt.Rectangle;

public class GroupShapeRecord extends AtomRecord {

    public int left;
    public int top;
    public int right;
    public int bottom;

    public GroupShapeRecord(RecordHeader header) {
        super(header);
    }

    public Rectangle getBounds() {
        return new Rectangle(left, top, right - left, bottom - top);
    }
}
