/*
 * Reads animation behavior settings from a timing element's "cBhvr" child. Each accessor looks up
 * that child first and returns null when it is absent. The common timing data also comes from
 * inside "cBhvr", so the inherited ShowTimeNode getters reach timing values through the behavior
 * block rather than a direct "cTn" child.
 */
package com.tf.showviewer.doc.anim;

public abstract class ShowAnimationNode extends ShowTimeNode {

	public ShowAnimationNode(String typeName) {
		super(typeName);
	}

	public STTLBehaviorAccumulateType getAccumulateType() {
		STTLBehaviorAccumulateType retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getAccumulate();
		}
		return retVal;
	}
	
	public STTLBehaviorAdditiveType getAdditiveType() {
		STTLBehaviorAdditiveType retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getAdditive();
		}
		return retVal;
	}

	public Object getByValue() {
		Object retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getBy();
		}
		return retVal;
	}

	public Object getFromValue() {
		Object retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getFrom();
		}
		return retVal;
	}

	public Object getToValue() {
		Object retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getTo();
		}
		return retVal;
	}

	public STTLBehaviorOverrideType getOverrideType() {
		STTLBehaviorOverrideType retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getOverride();
		}
		return retVal;
	}

	/**
	 * Only the first entry of the attribute name list is read, and it must be a StringElement. Any
	 * further names are ignored.
	 */
	public String getAttributeName() {
		String retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			CTTLBehaviorAttributeNameList attrNameList = cBhvr.getAttributeNameList();
			if (attrNameList != null) {
				retVal = ((StringElement) attrNameList.getChildAt(0)).getText2();
			}
		}

		return retVal;
	}

	public CTTLTimeTargetElement getTargetElement() {
		CTTLTimeTargetElement retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getTargetElement();
		}
		return retVal;
	}

	/**
	 * Returns null when no child is named "cBhvr"; every accessor above checks for that case.
	 */
	protected CTTLCommonBehaviorData getCommonBehaviorData() {
		return (CTTLCommonBehaviorData) getChildByName("cBhvr");
	}

	/**
	 * Overrides the direct "cTn" lookup. The inherited getters dereference this result without a
	 * null check, so they need a "cBhvr" child that holds timing data.
	 */
	@Override
	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		CTTLCommonTimeNodeData retVal = null;
		CTTLCommonBehaviorData cBhvr = getCommonBehaviorData();
		if (cBhvr != null) {
			retVal = cBhvr.getCommonTimeNode();
		}
		return retVal;
	}
}
