// Stand-in for the office framework's drawing group record (0xF006): shape id bookkeeping of the document.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class DrawingGroupRecord extends AtomRecord {

    public int maxShapeId;
    public int clusterCount;
    public int savedShapes;
    public int savedDrawings;
    /** Pairs of (drawing id, shape ids used) per cluster. */
    public int[] clusters = new int[0];

    public DrawingGroupRecord(RecordHeader header) {
        super(header);
    }
}
