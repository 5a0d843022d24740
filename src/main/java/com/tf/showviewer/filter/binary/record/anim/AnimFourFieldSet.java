/*
 * Declares an atom record of four IntValue edges at member indices 0 to 3, the same layout as
 * AnimQuadSet. Its constructor only forwards the header.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimFourFieldSet extends AtomRecord {

	@Member(0)
	public IntValue left;

	@Member(1)
	public IntValue top;

	@Member(2)
	public IntValue right;

	@Member(3)
	public IntValue bottom;

	public AnimFourFieldSet(RecordHeader header) {
		super(header);
	}

}
