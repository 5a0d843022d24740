package com.tf.showviewer.doc.anim;

/**
 * Represents a TimeNodeParallel
 * 
 */
public class CTTLTimeNodeParallel extends ShowTimeContainerNode {
	/**
	 * Common time Node Data
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData")
	private static final String COMMON_TIME_NODE_KEY = "cTn";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTimeNodeParallel(String name) {
		super(name);

	}

	/**
	 * Gets Common time node information
	 * 
	 * @return CTTLCommonTimeNodeData
	 */
	@Override
	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		// Returns the first child named "cTn", or null when none is set; a child of another type
		// under that name fails the cast.
		return (CTTLCommonTimeNodeData) getChildByName(COMMON_TIME_NODE_KEY);
	}

	/**
	 * Sets Common timenode information to this TimeNodeParallel 
	 * 
	 * @param commonTimeNodeData common time node data
	 */
	public void setCommonTimeNodeData(CTTLCommonTimeNodeData commonTimeNodeData) {
		// Passing null removes the existing "cTn" child instead of storing a null entry.
		setChildByName(COMMON_TIME_NODE_KEY, commonTimeNodeData);
	}

	/**
	 * Same as {@link #getCommonTimeNodeData()}.
	 */
	public CTTLCommonTimeNodeData getCommonTimeNode() {
		return getCommonTimeNodeData();
	}
}
