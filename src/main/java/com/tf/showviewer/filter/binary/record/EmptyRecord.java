package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * empty record
 */
public class EmptyRecord extends AtomRecord {
	
	/**
	 * Constructor 
	 * @param header the binary record header info
	 */
	public EmptyRecord(RecordHeader header) {
		super(header);
	}
}
