package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * This is a plain container with no typed getters.
 */
public class AnimSpriteGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimSpriteGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimSpriteGroup(RecordHeader header) {
		super(header);
	}

}
