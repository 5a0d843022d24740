/*
 * Declares an atom record that pairs an IntValue link with a FloatValue ref.
 * AnimRootGroup.getLinks() gathers these children into a list.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.FloatValue;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimLinkEffect extends AtomRecord {

	@Member(0)
	public IntValue link;

	@Member(1)
	public FloatValue ref;

	public AnimLinkEffect(RecordHeader header) {
		super(header);
	}

}
