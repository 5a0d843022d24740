/*
 * Atom record whose body length is fixed at 28 bytes, exposing bounds, count, flags and extra as
 * public fields.
 */
package com.tf.showviewer.filter.binary.record;

import com.tf.drawing.filter.AtomRecord;
import com.tf.drawing.filter.RecordHeader;

/**
 * Record with a fixed body length of 28 bytes.
 */
public class BoundsRecord extends AtomRecord {
	public long bottom;

	public int count;

	public long extra;

	public int flags;

	public long left;

	public long right;

	public long top;

	public BoundsRecord(RecordHeader b) {
		super(b);
		setLength(28L);
	}
}
