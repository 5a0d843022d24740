package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

import java.util.List;

/**
 * Groups an AnimPairSet, keyframe records and an AnimStepGroup; each getter returns null when its
 * child is absent.
 */
public class AnimSceneGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimSceneGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimSceneGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimPairSet} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimPairSet}.
	 */
	public AnimPairSet getSprite() {
		return (AnimPairSet) findChild(AnimPairSet.class);
	}

	/**
	 * Gets an instance of {@link AnimKeyframe} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimKeyframe}.
	 */
	public AnimKeyframe getStartKeyframe() {
		// Returns the first AnimKeyframe child found by findChild, or null when there is none.
		return (AnimKeyframe) findChild(AnimKeyframe.class);
	}

	/**
	 * Gets an instance of {@link AnimKeyframe} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimKeyframe}.
	 */
	public AnimKeyframe getEndKeyframe() {
		// The second AnimKeyframe child; the first is the start keyframe.
		List keyframes = findChildren(AnimKeyframe.class);
		return keyframes.size() > 1 ? (AnimKeyframe) keyframes.get(1) : null;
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
