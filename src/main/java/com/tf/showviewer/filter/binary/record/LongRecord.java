package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.DataRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Holds a single long value.
 */
public class LongRecord extends DataRecord {

	public long timestamp;
	
	public LongRecord(RecordHeader record) {
		super(record);
	}
}
