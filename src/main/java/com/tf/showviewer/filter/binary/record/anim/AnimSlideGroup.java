package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimColorEffect and an AnimStepGroup; either getter returns null when its child is
 * absent.
 */
public class AnimSlideGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimSlideGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimSlideGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimColorEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimColorEffect}.
	 */
	public AnimColorEffect getEffect() {
		return (AnimColorEffect) findChild(AnimColorEffect.class);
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
