package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.FilterRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * record with an id and a size.
 */
public class LongDimensionRecord extends FilterRecord {

	/**
	 * id
	 */
	public long id;

	/**
	 * width
	 */
	public int width;

	/**
	 * height
	 */
	public int height;

	/**
	 * Constructor
	 * 
	 * @param record binary record
	 */
	public LongDimensionRecord(RecordHeader record) {
		super(record);
	}
}
