/*
 * Atom record that adds no fields or behaviour of its own, keeping only what AtomRecord does with
 * its header.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Record without parsed fields.
 */
public class PlaceholderRecord extends AtomRecord {
	public PlaceholderRecord(RecordHeader byteHolder) {
		super(byteHolder);
	}
}
