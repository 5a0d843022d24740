/*
 * CountedRecord subtype that reports record type 0xFF8. Its clone copies only the count onto a
 * cloned header, so the version returns to its default of 1.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.RecordHeader;

/**
 * Counted record of type 0xFF8.
 */
public class SizedRecordB extends CountedRecord {
	public SizedRecordB(RecordHeader b) {
		super(b);
	}
	public SizedRecordB() {
		super();
	}
	@Override
	public int getRecordType() {
		return 0xFF8;
	}
	@Override
	public Object clone() {
		SizedRecordB newRec = new SizedRecordB((RecordHeader) getHeader().clone());
        newRec.setCount(getCount());
		return newRec;
	}
}
