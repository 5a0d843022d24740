/*
 * Declares an atom record of eight IntValue members: four edges, a width and height, and x and y
 * scales. AnimAppearGroup.getFade() returns it, or null when there is none.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimOctetSet extends AtomRecord {

	@Member(0)
	public IntValue left;

	@Member(1)
	public IntValue top;

	@Member(2)
	public IntValue right;

	@Member(3)
	public IntValue bottom;

	@Member(4)
	public IntValue width;

	@Member(5)
	public IntValue height;

	@Member(6)
	public IntValue xScale;

	@Member(7)
	public IntValue yScale;

	/**
	 * Only forwards the header to AtomRecord.
	 */
	public AnimOctetSet(RecordHeader header) {
		super(header);
	}

}
