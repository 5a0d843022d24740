/*
 * Atom record holding index, length and flags, whose record length is fixed at 3 on construction.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class TripleValueRecord extends AtomRecord {

	public int index;
	
	public int length;
	
	public int flags;
	
	public TripleValueRecord(RecordHeader record) {
		super(record);
		// Overrides any length in the header, and runs again inside clone, so copies also get 3.
		setLength(3L);
	}

	@Override
	public Object clone() {
		TripleValueRecord clone = new TripleValueRecord((RecordHeader) getHeader().clone());
		clone.index = index;
		clone.length = length;
		clone.flags = flags;
		return clone;
	}
}
