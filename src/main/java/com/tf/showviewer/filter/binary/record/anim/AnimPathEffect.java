/*
 * Declares an atom record of a FlagsValue type and an ExtendedLongValue target.
 * AnimSequenceGroup.getMotion() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.ExtendedLongValue;
import com.tf.showviewer.filter.binary.FlagsValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimPathEffect extends AtomRecord {

	@Member(0)
	public FlagsValue type;

	@Member(1)
	public ExtendedLongValue target;

	public AnimPathEffect(RecordHeader header) {
		super(header);
	}

}
