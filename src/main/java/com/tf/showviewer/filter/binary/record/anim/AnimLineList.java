package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

import java.util.List;

/**
 * This <code>ContainerRecord</code> contains the line information of an object
 * associated with the animation.
 */
public class AnimLineList extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimLineList</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimLineList(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets the list of {@link AnimKeyframe} type <code>Record</code>.
	 * 
	 * @return a list of {@link AnimKeyframe}.
	 */
	public List getKeyframes() {
		// Returns every AnimKeyframe child as a list.
		return findChildren(AnimKeyframe.class);
	}

}
