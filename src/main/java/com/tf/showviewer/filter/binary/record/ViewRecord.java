/*
 * Atom record holding four edge ints: left, top, right and bottom.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ViewRecord extends AtomRecord {

	public int left;
	
	public int top;
	
	public int right;
	
	public int bottom;
	
	public ViewRecord() {
		super(new RecordHeader(0, 10001, 16L));
	}

	public ViewRecord(RecordHeader record) {
		super(record);
	}

	@Override
	public Object clone() {
		
		// Built with the default constructor, so the clone gets a fresh header of type 10001 and
		// length 16, not a copy of this record's header.
		ViewRecord clone = new ViewRecord();
		clone.left = this.left;
		clone.right = this.right;
		clone.top = this.top;
		clone.bottom = this.bottom;
		
		return clone;
	}
}
