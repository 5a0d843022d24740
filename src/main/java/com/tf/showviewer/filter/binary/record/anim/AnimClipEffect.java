/*
 * Declares one atom record made of a BooleanValue clip flag and four IntValue edges.
 * AnimRootGroup.getClip() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.BooleanValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimClipEffect extends AtomRecord {

	/**
	 * Member indices run from 0 to 4 in declaration order: the clip flag comes first, then left,
	 * top, right and bottom.
	 */
	@Member(0)
	public BooleanValue clip;

	@Member(1)
	public IntValue left;

	@Member(2)
	public IntValue top;

	@Member(3)
	public IntValue right;

	@Member(4)
	public IntValue bottom;

	/**
	 * Creates an instance of <code>AnimClipEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimClipEffect(RecordHeader header) {
		// Only hands the header to AtomRecord; no field is assigned in this class, so each stays
		// null until code outside it sets it.
		super(header);
	}

}
