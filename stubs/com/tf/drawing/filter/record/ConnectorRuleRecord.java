// Stand-in for the office framework's connector rule record (0xF012).
package com.tf.drawing.filter.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ConnectorRuleRecord extends AtomRecord {

    public int ruleId;
    public int shapeA;
    public int shapeB;
    public int connector;
    public int siteA;
    public int siteB;

    public ConnectorRuleRecord(RecordHeader header) {
        super(header);
    }
}
