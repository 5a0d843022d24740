/*
 * CountedRecord subtype that reports record type 0xFF9. Its clone copies only the count onto a
 * cloned header, so the version returns to its default of 1.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.RecordHeader;

/**
 * Counted record of type 0xFF9.
 */
public class SizedRecordC extends CountedRecord {
	public SizedRecordC(RecordHeader b) {
		super(b);
	}
	public SizedRecordC() {
		super();
	}
	@Override
	public int getRecordType() {
		return 0xFF9;
	}
	@Override
	public Object clone() {
		SizedRecordC newRec = new SizedRecordC((RecordHeader) getHeader().clone());
        newRec.setCount(getCount());
		return newRec;
	}
}
