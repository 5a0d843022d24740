package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Groups an AnimOctetSet and a keyframe; either getter returns null when its child is absent.
 */
public class AnimAppearGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimAppearGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimAppearGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimOctetSet} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimOctetSet}.
	 */
	public AnimOctetSet getFade() {
		// Named getFade, but returns the AnimOctetSet child with its eight int fields.
		return (AnimOctetSet) findChild(AnimOctetSet.class);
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

}
