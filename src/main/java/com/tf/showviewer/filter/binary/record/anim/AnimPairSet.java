/*
 * Declares an atom record of an IntValue start and end, which AnimSceneGroup.getSprite() returns.
 * Its constructor only forwards the header.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimPairSet extends AtomRecord {

	@Member(0)
	public IntValue start;

	@Member(1)
	public IntValue end;

	public AnimPairSet(RecordHeader header) {
		super(header);
	}

}
