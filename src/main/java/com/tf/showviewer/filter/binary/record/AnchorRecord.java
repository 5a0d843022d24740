package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * anchor record that starts a group.
 */
public class AnchorRecord extends AtomRecord {

	/**
	 * start time
	 */
	public long timeStart;
	
	/**
	 * end time
	 */
	public long timeEnd;
	
	/**
	 * kind
	 */
	public int kind;
	
	/**
	 * count
	 */
	public int count;
	
	/**
	 * duration
	 */
	public long duration;
	
	/**
	 * Constructor 
	 * @param record binary record info
	 */
	public AnchorRecord(RecordHeader record) {
		super(record);
		// The length is always 20, whatever the header passed in says.
		setLength(20L);
	}

	@Override
	public Object clone() {
		
		// The header is cloned so that the copy does not share it with this record.
		AnchorRecord clone = new AnchorRecord((RecordHeader)getHeader().clone());
		clone.timeStart = timeStart;
		clone.timeEnd = timeEnd;
		clone.kind = kind;
		clone.count = count;
		clone.duration = duration;
		
		return clone;
	}
}
