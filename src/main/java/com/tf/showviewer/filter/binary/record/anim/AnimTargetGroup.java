package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * <p>
 * <code>AnimTargetGroup</code> holds an {@link AnimFadeEffect} and an
 * {@link AnimStepGroup}.
 * </p>
 */
public class AnimTargetGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimTargetGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimTargetGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimFadeEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimFadeEffect}.
	 */
	public AnimFadeEffect getEffect() {
		return (AnimFadeEffect) findChild(AnimFadeEffect.class);
	}

	/**
	 * Gets an instance of {@link AnimStepGroup} type <code>Record</code>.
	 * 
	 * @return the instance of {@link AnimStepGroup}.
	 */
	public AnimStepGroup getTiming() {
		// Returns the AnimStepGroup child, or null if it is missing, just as getEffect does.
		return (AnimStepGroup) findChild(AnimStepGroup.class);
	}

}
