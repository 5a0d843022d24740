package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Container record with an id, a position, a size and a child record.
 */
public class ExOleObjectRecord extends AtomRecord {

	
	/**
	 * Declared as long, unlike the int position and size fields.
	 */
	public long id;
	
	/**
	 * position
	 */
	public int left;
	
	/**
	 * top position
	 */
	public int top;
	
	/**
	 * width of this container
	 */
	public int width;
	
	/**
	 * height of this container
	 */
	public int height;
	
	public int depth;
	
	/**
	 * z order
	 */
	public int zOrder;
	/**
	 * child record
	 */
	private KeyedDataRecord child;

	/**
	 * Constructor
	 * 
	 * @param record
	 *            record info
	 */
	public ExOleObjectRecord(RecordHeader record) {
		// The fields stay zero and the child null until they are assigned.
		super(record);
	}

	/**
	 * @return child record
	 */
	public KeyedDataRecord getChild() {
		// Null until setChild has been called.
		return child;
	}

	/**
	 * The child is stored as given; clone is not overridden, so a copy would not hold its own
	 * child.
	 */
	public void setChild(KeyedDataRecord pChild) {
		child = pChild;
	}
}
