/*
 * Reads media playback settings from a timing element's "cMediaNode" child, returning null from
 * each accessor when that child is absent. Its common timing data is taken from inside
 * "cMediaNode", so the inherited ShowTimeNode getters resolve through it.
 */
package com.tf.showviewer.doc.anim;

public class ShowMediaNode extends ShowTimeNode {

	public ShowMediaNode(String typeName) {
		super(typeName);
	}

	/**
	 * Returns the media target element typed as Object.
	 */
	public Object getMediaSource() {
		Object retVal = null;

		CTTLCommonMediaNodeData cMediaNode = getCommonMediaNodeData();
		if (cMediaNode != null) {
			retVal = cMediaNode.getTargetElement();
		}

		return retVal;
	}

	public AnimPercentage getMediaVolume() {
		AnimPercentage retVal = null;

		CTTLCommonMediaNodeData cMediaNode = getCommonMediaNodeData();
		if (cMediaNode != null) {
			retVal = cMediaNode.getVolume();
		}

		return retVal;
	}

	public Boolean isMediaMuted() {
		Boolean retVal = null;

		CTTLCommonMediaNodeData cMediaNode = getCommonMediaNodeData();
		if (cMediaNode != null) {
			retVal = cMediaNode.getMute();
		}

		return retVal;
	}

	/**
	 * Looks up the child by the fixed name "cMediaNode".
	 */
	protected CTTLCommonMediaNodeData getCommonMediaNodeData() {
		return (CTTLCommonMediaNodeData) getChildByName("cMediaNode");
	}

	/**
	 * Redirects the inherited timing getters to the timing block nested under "cMediaNode".
	 */
	@Override
	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		CTTLCommonTimeNodeData retVal = null;
		CTTLCommonMediaNodeData cMediaNode = getCommonMediaNodeData();
		if (cMediaNode != null) {
			retVal = cMediaNode.getCommonTimeNode();
		}
		return retVal;
	}
}
