package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimTargetSet, an AnimSubsetGroup and an AnimStepGroup, and returns null for any that
 * is absent.
 */
public class AnimRootContainer extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimRootContainer</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimRootContainer(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimTargetSet} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimTargetSet}.
	 */
	public AnimTargetSet getTarget() {
		return (AnimTargetSet) findChild(AnimTargetSet.class);
	}

	/**
	 * Gets an instance of {@link AnimSubsetGroup} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimSubsetGroup}.
	 */
	public AnimSubsetGroup getSubsets() {
		return (AnimSubsetGroup) findChild(AnimSubsetGroup.class);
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
