/*
 * Declares an atom record of three IntValue members named first, second and third.
 * AnimRootContainer.getTarget() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimTargetSet extends AtomRecord {

	@Member(0)
	public IntValue first;

	@Member(1)
	public IntValue second;

	@Member(2)
	public IntValue third;

	/**
	 * Only forwards the header.
	 */
	public AnimTargetSet(RecordHeader header) {
		super(header);
	}

}
