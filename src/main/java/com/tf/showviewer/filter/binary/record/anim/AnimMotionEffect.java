/*
 * Declares an atom record holding an IntValue type and delay, an ExtendedLongValue path, and
 * IntValue x and y, at member indices 0 to 4.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.ExtendedLongValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimMotionEffect extends AtomRecord {

	@Member(0)
	public IntValue type;

	@Member(1)
	public IntValue delay;

	/**
	 * Path is the only ExtendedLongValue member; the other four members are IntValue.
	 */
	@Member(2)
	public ExtendedLongValue path;

	@Member(3)
	public IntValue x;

	@Member(4)
	public IntValue y;

	/**
	 * Creates an instance of <code>AnimMotionEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimMotionEffect(RecordHeader header) {
		// Forwards the header; no member is assigned here.
		super(header);
	}

}
