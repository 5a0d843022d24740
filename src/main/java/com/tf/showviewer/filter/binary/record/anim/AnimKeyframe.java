/*
 * Declares an atom record of a one-byte time followed by a BytesValue. The container groups fetch
 * it singly through findChild or as lists through findChildren.
 */
package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.AtomRecord;
import com.tf.showviewer.filter.binary.BytesValue;
import com.tf.showviewer.filter.binary.ByteValue;
import com.tf.showviewer.filter.binary.Member;
import com.tf.showviewer.filter.binary.RecordHeader;

public class AnimKeyframe extends AtomRecord {

	@Member(0)
	public ByteValue time;

	@Member(1)
	public BytesValue value;

	public AnimKeyframe(RecordHeader header) {
		super(header);
	}

}
