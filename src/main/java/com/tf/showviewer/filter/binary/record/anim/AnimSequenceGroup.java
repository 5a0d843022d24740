package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimPathEffect, a keyframe and an AnimStepGroup; each getter returns null when its
 * child is absent.
 */
public class AnimSequenceGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimSequenceGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimSequenceGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimPathEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimPathEffect}.
	 */
	public AnimPathEffect getMotion() {
		return (AnimPathEffect) findChild(AnimPathEffect.class);
	}

	/**
	 * Gets an instance of {@link AnimKeyframe} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimKeyframe}.
	 */
	public AnimKeyframe getKeyframe() {
		return (AnimKeyframe) findChild(AnimKeyframe.class);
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
