package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.ExtendedLongValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimTextRef extends AtomRecord {

	/**
	 * The only field is an ExtendedLongValue.
	 */
	@Member(0)
	public ExtendedLongValue text;

	/**
	 * Creates an instance of <code>AnimTextRef</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimTextRef(RecordHeader header) {
		super(header);
	}

}
