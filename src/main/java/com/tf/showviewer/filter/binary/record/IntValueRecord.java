/*
 * Atom record carrying a single public int value; the constructor only passes the header to
 * AtomRecord.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class IntValueRecord extends AtomRecord {

	public int value;
	
	/**
	 * Constructor
	 * 
	 * @param record
	 *            record info
	 */
	public IntValueRecord(RecordHeader record) {
		super(record);
	}
}
