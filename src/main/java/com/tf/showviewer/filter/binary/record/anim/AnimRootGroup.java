package com.tf.showviewer.filter.binary.record.anim;

import com.tf.showviewer.filter.binary.ContainerRecord;
import com.tf.showviewer.filter.binary.RecordHeader;

import java.util.List;

/**
 * <p>
 * This record holds effect, point, clip, transform and link records of an
 * animation and may contain nested <code>AnimRootGroup</code> records.
 * </p>
 */
public class AnimRootGroup extends ContainerRecord {

	/**
	 * Creates an instance of <code>AnimRootGroup</code> record.
	 * 
	 * @param header
	 *            The instance of {@link RecordHeader}.
	 */
	public AnimRootGroup(RecordHeader header) {
		super(header);
	}

	/**
	 * Gets an instance of {@link AnimEffectSet} type <code>Record</code>. If not
	 * present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimEffectSet}.
	 */
	public AnimEffectSet getEffect() {
		return (AnimEffectSet) findChild(AnimEffectSet.class);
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
	 * Gets an instance of {@link AnimClipEffect} type <code>Record</code>. If
	 * not present, <code>null</code> is returned.
	 * 
	 * @return the instance of {@link AnimClipEffect}.
	 */
	public AnimClipEffect getClip() {
		return (AnimClipEffect) findChild(AnimClipEffect.class);
	}

	/**
	 * Gets the list of {@link AnimTransformGroup} type <code>Record</code>.
	 * 
	 * @return the list of {@link AnimTransformGroup}.
	 */
	public List getTransforms() {
		// Collects every AnimTransformGroup child, while getEffect, getPoints and getClip return
		// one child each or null.
		return findChildren(AnimTransformGroup.class);
	}

	/**
	 * Gets the list of {@link AnimLinkEffect} type <code>Record</code>.
	 * 
	 * @return the list of {@link AnimLinkEffect}.
	 */
	public List getLinks() {
		return findChildren(AnimLinkEffect.class);
	}

	/**
	 * Gets the list of {@link AnimRootGroup} type <code>Record</code>.
	 * 
	 * @return the list of {@link AnimRootGroup}.
	 */
	public List getRoots() {
		// An AnimRootGroup can nest, so code that walks the tree through this list must recurse to
		// reach every level.
		return findChildren(AnimRootGroup.class);
	}

}
