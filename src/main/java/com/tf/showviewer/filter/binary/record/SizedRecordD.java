/*
 * CountedRecord subtype that reports record type 0xFD8. Its clone copies only the count onto a
 * cloned header, so the version returns to its default of 1.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.RecordHeader;

/**
 * Counted record of type 0xFD8.
 */
public class SizedRecordD extends CountedRecord {
	public SizedRecordD(RecordHeader b) {
		super(b);
	}
	public SizedRecordD() {
		super();
	}
	@Override
	public int getRecordType() {
		return 0xFD8;
	}
	@Override
	public Object clone() {
		SizedRecordD newRec = new SizedRecordD((RecordHeader) getHeader().clone());
		newRec.setCount(getCount());
		return newRec;
	}
}
