/*
 * Declares an atom record with a single IntValue target at member index 0, the same shape as
 * AnimSingleRef. Its constructor only forwards the header.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimSingleSet extends AtomRecord {

	@Member(0)
	public IntValue target;

	public AnimSingleSet(RecordHeader header) {
		super(header);
	}

}
