/*
 * Atom record carrying a single public int count, with no logic of its own.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

public class IntRecord extends AtomRecord {

	public int count;
	
	public IntRecord(RecordHeader record) {
		super(record);
	}
}
