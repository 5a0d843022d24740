// Stand-in for the office framework's shape record (0xF00A): shape id and shape flags; the instance is the shape type.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ShapeRecord extends AtomRecord {

    public static final int GROUP = 0x0001;
    public static final int CHILD = 0x0002;
    public static final int PATRIARCH = 0x0004;
    public static final int DELETED = 0x0008;
    public static final int OLE_SHAPE = 0x0010;
    public static final int HAVE_MASTER = 0x0020;
    public static final int FLIP_H = 0x0040;
    public static final int FLIP_V = 0x0080;
    public static final int CONNECTOR = 0x0100;
    public static final int HAVE_ANCHOR = 0x0200;
    public static final int BACKGROUND = 0x0400;
    public static final int HAVE_SPT = 0x0800;

    public long shapeId;
    public int flags;

    public ShapeRecord(RecordHeader header) {
        super(header);
    }

    /** The shape type (the header's instance). */
    public int getShapeType() {
        return getInstance();
    }

    public boolean isGroup() {
        return (flags & GROUP) != 0;
    }

    public boolean isChild() {
        return (flags & CHILD) != 0;
    }

    public boolean isPatriarch() {
        return (flags & PATRIARCH) != 0;
    }

    public boolean isDeleted() {
        return (flags & DELETED) != 0;
    }

    public boolean hasAnchor() {
        return (flags & HAVE_ANCHOR) != 0;
    }

    public boolean isBackground() {
        return (flags & BACKGROUND) != 0;
    }

    public boolean isFlipH() {
        return (flags & FLIP_H) != 0;
    }

    public boolean isFlipV() {
        return (flags & FLIP_V) != 0;
    }
}
