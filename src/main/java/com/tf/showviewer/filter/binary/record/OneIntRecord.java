/*
 * Atom record carrying one int value; clone gives a new record with a copied header and the same
 * value.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class OneIntRecord extends AtomRecord {
	
	public int value;
	
	public OneIntRecord(RecordHeader record) {
		super(record);
	}
	
	@Override
	public Object clone() {
		
		OneIntRecord clone = new OneIntRecord((RecordHeader) getHeader().clone());
		clone.value = value;
		
		return clone;
	}
}
