package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * This is a plain container with no typed getters, so callers must walk its children themselves.
 */
public class AnimMotionGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimMotionGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}
	 */
	public AnimMotionGroup(RecordHeader header) {
		super(header);
	}
}
