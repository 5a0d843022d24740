/*
 * Atom record holding a first and last int; both constructors leave the length at 8, overriding
 * any header length.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class RangeRecord extends AtomRecord {
	
	public int first;
	
	public int last;
	
	
	public RangeRecord() {
		super(new RecordHeader(0, 1019, 8L));
	}
	
	public RangeRecord(RecordHeader header) {
		super(header);
		setLength(8L);
	}
}
