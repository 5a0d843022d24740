/*
 * Atom record holding a char array; cloning copies the header and the first getLength() chars into
 * a fresh array.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class CharArrayRecord extends AtomRecord {
	
	public char chars[];
	
	public CharArrayRecord(RecordHeader record) {
		super(record);
	}
	
	public CharArrayRecord() {
		super(null);
	}
	
	@Override
	public Object clone() {
		
		CharArrayRecord clone = new CharArrayRecord((RecordHeader) getHeader().clone());
		// One char per length unit, so a length of 5 copies five chars.
		clone.chars = new char[(int)getLength()];
		
		for(int i = 0; i < (int)getLength(); i++) {
			clone.chars[i] = chars[i];
		}
		
		return clone;
	}
}
