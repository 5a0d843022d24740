/*
 * Atom record holding a char array sized at half the record length, as clone shows.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class UnicodeStringRecord extends AtomRecord {

	/**
	 * char array
	 */
	public char[] chars = null;

	/**
	 * Constructor
	 * 
	 * @param record
	 *            record info
	 */
	public UnicodeStringRecord(RecordHeader record) {
		super(record);
	}

	@Override
	public Object clone() {
		
		UnicodeStringRecord clone = new UnicodeStringRecord((RecordHeader) getHeader().clone());
		
		// Length 10 gives five chars; an odd length 7 gives three, and length 0 gives an empty
		// array even when chars is null.
		clone.chars = new char[(int)getLength() / 2];
		for(int i = 0; i < (int)getLength() / 2; i++) {
			clone.chars[i] = chars[i];
		}
		return clone;
	}
}
