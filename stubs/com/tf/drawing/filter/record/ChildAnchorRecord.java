// Stand-in for the office framework's child anchor record (0xF00F): the rectangle of a shape inside a group.
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.RecordHeader;

public class ChildAnchorRecord extends AnchorRecord {

    public ChildAnchorRecord(RecordHeader header) {
        super(header);
    }
}
