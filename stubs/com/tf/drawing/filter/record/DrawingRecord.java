// Stand-in for the office framework's drawing record (0xF008): the shape count and the last shape id of one drawing.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class DrawingRecord extends AtomRecord {

    public int shapeCount;
    /** The last shape id used in the drawing. */
    public long shapeId;

    public DrawingRecord(RecordHeader header) {
        super(header);
    }
}
