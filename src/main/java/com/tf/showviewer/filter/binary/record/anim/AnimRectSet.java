/*
 * Declares an atom record of a leading type value followed by four IntValue edges, at member
 * indices 0 to 4.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.FloatValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimRectSet extends AtomRecord {

	/**
	 * This type member is declared as FloatValue, while every other type member in this package is
	 * IntValue or FlagsValue.
	 */
	@Member(0)
	public FloatValue type;

	@Member(1)
	public IntValue left;

	@Member(2)
	public IntValue top;

	@Member(3)
	public IntValue right;

	@Member(4)
	public IntValue bottom;

	/**
	 * Creates an instance of <code>AnimRectSet</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimRectSet(RecordHeader header) {
		// Only forwards the header.
		super(header);
	}

}
