/*
 * CountedRecord subtype that reports record type 0xFFA. Its clone keeps the count on a cloned
 * header, but the version starts again at 1.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.RecordHeader;

/**
 * Counted record of type 0xFFA.
 */
public class SizedRecordA extends CountedRecord {
	public SizedRecordA(RecordHeader b) {
		super(b);
	}
	public SizedRecordA() {
	}
	@Override
	public int getRecordType() {
		return 0xFFA;
	}
	@Override
	public Object clone() {
		SizedRecordA newRec = new SizedRecordA((RecordHeader) getHeader().clone());
        newRec.setCount(getCount());
		return newRec;
	}
}
