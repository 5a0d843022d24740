package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * This class holds an extent (left, top, right, bottom) and a mode.
 */
public class ExtentRecord extends AtomRecord {

	/**
	 * left
	 */
	public int left;
	
	/**
	 * top
	 */
	public int top;
	
	/**
	 * right
	 */
	public int right;
	
	/**
	 * bottom
	 */
	public int bottom;
	
	/**
	 * mode
	 */
	public int mode;
	
	/**
	 * Constructor 
	 * @param record binary record info
	 */
	public ExtentRecord(RecordHeader record) {
		super(record);
	}
	
}
