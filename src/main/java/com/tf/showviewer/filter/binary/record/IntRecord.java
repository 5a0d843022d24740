package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.DataRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Holds a single int count.
 */
public class IntRecord extends DataRecord {

	public int count;
	
	public IntRecord(RecordHeader record) {
		super(record);
	}
}
