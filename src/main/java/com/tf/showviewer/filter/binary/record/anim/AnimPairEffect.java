package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.IntValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimPairEffect extends AtomRecord {

	/**
	 * x is read before y, following the Member index order.
	 */
	@Member(0)
	public IntValue x;

	@Member(1)
	public IntValue y;

	/**
	 * Creates an instance of <code>AnimPairEffect</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimPairEffect(RecordHeader header) {
		super(header);
	}

}
