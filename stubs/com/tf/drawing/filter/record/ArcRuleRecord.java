// Stand-in for the office framework's arc rule record (0xF014).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ArcRuleRecord extends AtomRecord {

    public int ruleId;
    public int shapeId;

    public ArcRuleRecord(RecordHeader header) {
        super(header);
    }
}
