package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimPairEffect, a keyframe and an AnimStepGroup; each getter returns null when its
 * child is absent.
 */
public class AnimBehaviorGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimBehaviorGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimBehaviorGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimPairEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimPairEffect}.
	 */
	public AnimPairEffect getPath() {
		// Named getPath, but returns the AnimPairEffect child.
		return (AnimPairEffect) findChild(AnimPairEffect.class);
	}

	/**
	 * Gets an instance of {@link AnimKeyframe} type <code>Record</code>.If not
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
