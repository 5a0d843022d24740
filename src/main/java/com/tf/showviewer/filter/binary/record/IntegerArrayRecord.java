/*
 * Record holding a boxed Integer array that stays null until something assigns items.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

public class IntegerArrayRecord extends FilterRecord {
    public Integer[] items = null;
    
    public IntegerArrayRecord(RecordHeader record) {
        super(record);
    }
}
