package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

import java.util.List;

/**
 * <p>
 * The <code>ContainerRecord</code> holds lists of {@link AnimTextRef} and
 * {@link AnimKeyframe} records.
 * </p>
 */
public class AnimSubsetGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimSubsetGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimSubsetGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets a list of {@link AnimTextRef} type <code>Record</code>.
	 * 
	 * @return a list of {@link AnimTextRef}.
	 */
	public List getSubsets() {
		// Returns every AnimTextRef child, so a caller gets a list rather than a single record.
		return findChildren(AnimTextRef.class);
	}

	/**
	 * Gets a list of {@link AnimKeyframe} type <code>Record</code>.
	 * 
	 * @return a list of {@link AnimKeyframe}.
	 */
	public List getKeyframes() {
		return findChildren(AnimKeyframe.class);
	}

}
