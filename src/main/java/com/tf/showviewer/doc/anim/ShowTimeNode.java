/*
 * Exposes one timing element's settings by forwarding every getter to its common timing data. By
 * default that data is the direct child named "cTn". Subclasses override getCommonTimeNodeData to
 * find it elsewhere, and all getters follow that override.
 */
package com.tf.showviewer.doc.anim;

public abstract class ShowTimeNode extends DocElement {

	public ShowTimeNode(String typeName) {
		super(typeName);
	}

	/**
	 * All getters dereference getCommonTimeNodeData() directly, so a missing timing block makes
	 * each of them throw rather than return null.
	 */
	public Long getId() {
		return getCommonTimeNodeData().getId();
	}

	public CTTLTimeConditionList getStartConditions() {
		return getCommonTimeNodeData().getStCondLst();
	}

	public CTTLTimeConditionList getEndConditions() {
		return getCommonTimeNodeData().getEndCondLst();
	}

	public AnimTime getDuration() {
		return getCommonTimeNodeData().getDur();
	}

	public AnimTime getRepeatDuration() {
		return getCommonTimeNodeData().getRepeatDur();
	}

	/**
	 * Returns the repeat count, typed as AnimTime.
	 */
	public AnimTime getRepeatTime() {
		return getCommonTimeNodeData().getRepeatCount();
	}

	public STTLTimeNodeFillType getFillType() {
		return getCommonTimeNodeData().getFill();
	}

	public STTLTimeNodeRestartType getRestartType() {
		return getCommonTimeNodeData().getRestart();
	}

	public AnimPercentage getSpeedPercent() {
		return getCommonTimeNodeData().getSpd();
	}

	public AnimPercentage getAccelPercent() {
		return getCommonTimeNodeData().getAccel();
	}

	public AnimPercentage getDecelPercent() {
		return getCommonTimeNodeData().getDecel();
	}

	public STTLTimeNodeType getNodeType() {
		return getCommonTimeNodeData().getNodeType();
	}

	public Integer getPresetId() {
		return getCommonTimeNodeData().getPresetId();
	}

	public STTLTimeNodePresetClassType getPresetClass() {
		return getCommonTimeNodeData().getPresetClass();
	}

	/**
	 * Reads the sub time-node list. ShowTimeContainerNode.getChildNodes reads the separate child
	 * time-node list.
	 */
	public CTTimeNodeList getChildTimeNodes() {
		return getCommonTimeNodeData().getSubTnLst();
	}

	public Boolean isAutoReverse() {
		return getCommonTimeNodeData().getAutoRev();
	}

	public String getTimeFilter() {
		return getCommonTimeNodeData().getTmFilter();
	}

	/**
	 * Base lookup by the fixed name "cTn"; subclasses replace it.
	 */
	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		return (CTTLCommonTimeNodeData) getChildByName("cTn");
	}
}
