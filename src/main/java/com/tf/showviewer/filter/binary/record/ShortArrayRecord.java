/*
 * Atom record holding a short array and its count; clone copies the header, the count and the
 * values.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class ShortArrayRecord extends AtomRecord {
	
	/**
	 * array length
	 */
	public int count;

	/**
	 * array
	 */
	public short[] values;
	
	public ShortArrayRecord(RecordHeader record) {
		super(record);
	}

	@Override
	public Object clone() {
		
		ShortArrayRecord clone = new ShortArrayRecord(
				(RecordHeader) getHeader().clone());
		clone.count = count;
		
		// Exactly eight entries are copied whatever count holds, so values needs at least eight.
		clone.values = new short[8];
		for(int i = 0; i < 8; i++) {
			clone.values[i] = values[i];
		}
		
		return clone;
	}
}
