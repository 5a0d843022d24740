package com.tf.showviewer.doc.anim;

/**
 * Each getter here calls getCommonTimeNodeData() without a null check, so a node without timing
 * data throws NullPointerException.
 */
public abstract class ShowTimeNode extends DocElement {

	public ShowTimeNode(String typeName) {
		super(typeName);
	}

	/**
	 * Returns the node id, not a duration.
	 */
	public Long getDuration() {
		return getCommonTimeNodeData().getId();
	}

	public CTTLTimeConditionList getStartConditions() {
		return getCommonTimeNodeData().getStCondLst();
	}

	public CTTLTimeConditionList getEndConditions() {
		return getCommonTimeNodeData().getEndCondLst();
	}

	/**
	 * The getters from here to isCustomPreset map to timing fields whose names differ from the
	 * getter names, for example dur, repeatDur and spd. Callers must go by the field that is
	 * actually read.
	 */
	public AnimTime getAccelerateTime() {
		return getCommonTimeNodeData().getDur();
	}

	public AnimTime getDecelerateTime() {
		return getCommonTimeNodeData().getRepeatDur();
	}

	public AnimTime getRepeatTime() {
		return getCommonTimeNodeData().getRepeatCount();
	}

	public STTLTimeNodeFillType getFillType() {
		return getCommonTimeNodeData().getFill();
	}

	public STTLTimeNodeRestartType getRestartType() {
		return getCommonTimeNodeData().getRestart();
	}

	public AnimPercentage getRepeatPercent() {
		return getCommonTimeNodeData().getSpd();
	}

	public AnimPercentage getSpeedPercent() {
		return getCommonTimeNodeData().getAccel();
	}

	public AnimPercentage getAccelPercent() {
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

	public CTTimeNodeList getChildTimeNodes() {
		return getCommonTimeNodeData().getSubTnLst();
	}

	public Boolean isCustomPreset() {
		return getCommonTimeNodeData().getAutoRev();
	}

	/**
	 * Returns the time filter value.
	 */
	public String getNodeName() {
		return getCommonTimeNodeData().getTmFilter();
	}

	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		return (CTTLCommonTimeNodeData) getChildByName("cTn");
	}
}
