/*
 * Declares an atom record of an IntValue type, x and y, followed by a SentinelLongValue timing.
 * AnimTransformGroup.getTransform() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;
import com.tf.showviewer.filter.binary.SentinelLongValue;

public class AnimTimingEffect extends AtomRecord {

	@Member(0)
	public IntValue type;

	@Member(1)
	public IntValue x;

	@Member(2)
	public IntValue y;

	@Member(3)
	public SentinelLongValue timing;

	public AnimTimingEffect(RecordHeader header) {
		// Only forwards the header to AtomRecord.
		super(header);
	}

}
