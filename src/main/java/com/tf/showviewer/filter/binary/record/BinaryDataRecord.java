package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.DataRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * data starts as null and is returned as is, not copied.
 */
public class BinaryDataRecord extends DataRecord {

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
