package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Holds one AnimTimingEffect and one AnimTextGroup, either of which may be absent.
 */
public class AnimTransformGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimTransformGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimTransformGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimTimingEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimTimingEffect}.
	 */
	public AnimTimingEffect getTransform() {
		// Named getTransform, but returns the AnimTimingEffect child.
		return (AnimTimingEffect) findChild(AnimTimingEffect.class);
	}

	/**
	 * Gets an instance of {@link AnimTextGroup} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimTextGroup}.
	 */
	public AnimTextGroup getText() {
		return (AnimTextGroup) findChild(AnimTextGroup.class);
	}

}
