package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

/**
 * Several groups share this timing container, which holds transform, line, point and text
 * children.
 */
public class AnimStepGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimStepGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimStepGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimQuadSet} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimQuadSet}.
	 */
	public AnimQuadSet getTransform() {
		// Named getTransform, but returns the AnimQuadSet child with its four int bounds.
		return (AnimQuadSet) findChild(AnimQuadSet.class);
	}

	/**
	 * Gets an instance of {@link AnimLineList} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimLineList}.
	 */
	public AnimLineList getLines() {
		return (AnimLineList) findChild(AnimLineList.class);
	}

	/**
	 * Gets an instance of {@link AnimPointList} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimPointList}.
	 */
	public AnimPointList getPoints() {
		return (AnimPointList) findChild(AnimPointList.class);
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
