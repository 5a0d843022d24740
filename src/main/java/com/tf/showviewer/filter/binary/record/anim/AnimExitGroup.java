package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimFilterEffect and an AnimStepGroup; either getter returns null when its child is
 * absent.
 */
public class AnimExitGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimExitGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimExitGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimFilterEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimFilterEffect}.
	 */
	public AnimFilterEffect getFilter() {
		return (AnimFilterEffect) findChild(AnimFilterEffect.class);
	}

	/**
	 * Gets an instance of {@link AnimStepGroup} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimStepGroup}.
	 */
	public AnimStepGroup getTiming() {
		return (AnimStepGroup) findChild(AnimStepGroup.class);
	}

}
