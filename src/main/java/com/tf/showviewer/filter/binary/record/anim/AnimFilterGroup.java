package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * This is a plain container with no typed getters.
 */
public class AnimFilterGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimFilterGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimFilterGroup(RecordHeader header) {
		super(header);
	}

}
