package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * data starts as null and is returned as is, not copied.
 */
public class BinaryDataRecord extends FilterRecord {

	/**
	 * binary data array
	 */
	public byte[] data;

	/**
	 * Constructor
	 * 
	 * @param record binary data info
	 */
	public BinaryDataRecord(RecordHeader record) {
		super(record);
	}
	
	public byte[] getData() {
		return data;
	}
}
