/*
 * Declares an atom record of six IntValue members, a SentinelLongValue shape and IntValue flags.
 * AnimRootGroup.getEffect() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;
import com.tf.showviewer.filter.binary.SentinelLongValue;

public class AnimEffectSet extends AtomRecord {

	@Member(0)
	public IntValue left;

	@Member(1)
	public IntValue top;

	@Member(2)
	public IntValue right;

	@Member(3)
	public IntValue bottom;

	@Member(4)
	public IntValue x;

	@Member(5)
	public IntValue y;

	/**
	 * This is the only SentinelLongValue member here, placed at index 6 between the coordinates
	 * and the flags.
	 */
	@Member(6)
	public SentinelLongValue shape;

	@Member(7)
	public IntValue flags;

	/**
	 * Creates an instance of <code>AnimEffectSet</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimEffectSet(RecordHeader header) {
		// Only forwards the header; none of the eight members is assigned in this class.
		super(header);
	}

}
