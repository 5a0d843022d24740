/*
 * Atom record holding an index and a count, which RecordGroupList clones as its type 3999
 * sub-group starts.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class PairRecord2 extends AtomRecord {
	
	public int index;
	
	public int count;
	
	public PairRecord2() {
		// The default header gives record type 3999 and length 4.
		super(new RecordHeader(0, 3999, 4L));
	}
	
	public PairRecord2(RecordHeader header) {
		super(header);
	}
	
	@Override
	public Object clone() {
		PairRecord2 clone = new PairRecord2((RecordHeader)getHeader().clone());
		clone.index = index;
		clone.count = count;
		
		return clone;
	}
}
