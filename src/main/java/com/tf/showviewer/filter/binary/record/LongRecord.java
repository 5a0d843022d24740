/*
 * Atom record carrying one public long, timestamp, with no logic of its own.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class LongRecord extends AtomRecord {

	public long timestamp;
	
	public LongRecord(RecordHeader record) {
		super(record);
	}
}
