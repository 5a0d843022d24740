/*
 * Atom record holding three private int fields, with no methods beyond the constructor that takes
 * a header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Record with three int fields.
 */
public class ThreeValueRecord extends AtomRecord {
	public ThreeValueRecord(RecordHeader b) {
		super(b);
	}

	private int first;

	private int second;

	private int third;
}
