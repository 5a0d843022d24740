package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class StringRecord2 extends AtomRecord {

	public String text;
	
	public StringRecord2(RecordHeader record) {
		super(record);
	}

	@Override
	public Object clone() {
		
		StringRecord2 clone = new StringRecord2((RecordHeader) getHeader().clone());
		// Copies getLength() entries of the inherited data array into the copy.
		clone.data = new int[(int)getLength()];
		for(int i = 0; i < (int)getLength(); i++) {
			clone.data[i] = data[i];
		}
		
		// Copies text; a null text stays null.
		clone.text = text == null ? null : new String(text);
		return clone;
	}
}
