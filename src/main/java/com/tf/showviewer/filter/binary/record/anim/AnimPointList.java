package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

import java.util.List;

/**
 * This <code>ContainerRecord</code> contains points information of an object
 * associated with animation.
 */
public class AnimPointList extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimPointList</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimPointList(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets the list of {@link AnimKeyframe} type <code>Record</code>.
	 * 
	 * @return a list of {@link AnimKeyframe}.
	 */
	public List getKeyframes() {
		// Returns every AnimKeyframe child, unlike the single-keyframe getters in the group
		// classes.
		return findChildren(AnimKeyframe.class);
	}

}
