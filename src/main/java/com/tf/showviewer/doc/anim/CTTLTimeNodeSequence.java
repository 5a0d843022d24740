package com.tf.showviewer.doc.anim;

/**
 * Represents a TimeNodeSequence
 * 
 */
public class CTTLTimeNodeSequence extends ShowTimeContainerNode {
	/**
	 * Common time Node Data
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLCommonTimeNodeData")
	private static final String COMMON_TIME_NODE_KEY = "cTn";

	/**
	 *  list of conditions for this time node
	 *  related to the start of time node in the sequence
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeConditionList")
	private static final String PREV_CONDITION_LIST_KEY = "prevCondLst"; 

	/**
	 *  list of conditions for this time node related to the ending of time node in the sequence
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeConditionList")
	private static final String NEXT_CONDITION_LIST_KEY = "nextCondLst";

	/**
	 * Whether concurrent child elements are allowed.
	 */
	@Information("java.lang.Boolean")  
	private static final String CONCURRENT_KEY = "concurrent";  
	
	/**
	 * Previous Action
	 */
	@Information("com.tf.showviewer.doc.anim.STTLPreviousActionType")
	private static final String PREV_ACTION_KEY = "prevAc";
	
	/**
	 * Next Action
	 */
	@Information("com.tf.showviewer.doc.anim.STTLNextActionType")
	private static final String NEXT_ACTION_KEY = "nextAc";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTimeNodeSequence(String name) {
		super(name);

	}

	/**
	 * Gets Common time node information
	 * 
	 * @return CTTLCommonTimeNodeData
	 */
	@Override
	public CTTLCommonTimeNodeData getCommonTimeNodeData() {
		// Returns the first "cTn" child, or null if absent.
		return (CTTLCommonTimeNodeData) getChildByName(COMMON_TIME_NODE_KEY);
	}

	/**
	 * Sets Common timenode information to this TimeNodeSequence 
	 * 
	 * @param commonTimeNodeData common time node data
	 */
	public void setCommonTimeNodeData(CTTLCommonTimeNodeData commonTimeNodeData) {
		setChildByName(COMMON_TIME_NODE_KEY, commonTimeNodeData);
	}

	/**
	 * Gets previous condition list
	 * 
	 * @return prevCondList
	 */
	public CTTLTimeConditionList getPrevConditionList() {
		// Null means no previous-condition list has been set; an empty list and a missing list are
		// different states.
		return (CTTLTimeConditionList) getChildByName(PREV_CONDITION_LIST_KEY);
	}

	/**
	 * Sets previous condition list
	 * 
	 * @param prevCondList prev condition list
	 */
	public void setPrevConditionList(CTTLTimeConditionList prevCondList) {
		// Null removes the "prevCondLst" child; a non-null list replaces the first child of that
		// name in place, keeping its position.
		setChildByName(PREV_CONDITION_LIST_KEY, prevCondList);
	}

	/**
	 * Gets next condition list
	 * 
	 * @return CTTLTimeConditionList nextCondList
	 */
	public CTTLTimeConditionList getNextConditionList() {
		// Null means no next-condition list has been set.
		return (CTTLTimeConditionList) getChildByName(NEXT_CONDITION_LIST_KEY);
	}

	/**
	 * Sets next condition list
	 * 
	 * @param nextCondList next condition list
	 */

	public void setNextConditionList(CTTLTimeConditionList nextCondList) {
		// Null removes the "nextCondLst" child; otherwise the first child of that name is replaced
		// in place or the list is appended.
		setChildByName(NEXT_CONDITION_LIST_KEY, nextCondList);
	}

	/**
	 * Gets whether concurrent child elements are allowed.
	 * 
	 * @return Boolean Whether concurrent child elements are allowed.
	 */
	public Boolean getConcurrent() {
		// Null is returned both when the attribute is absent and when it was stored as null; the
		// two cases cannot be told apart here.
		return (Boolean) getAttributeValue(CONCURRENT_KEY);  
	}

	/**
	 * Sets whether concurrent child elements are allowed.
	 * 
	 * @param value Whether concurrent child elements are allowed.
	 */
	public void setConcurrent(Boolean value) {
		// Null does not remove the attribute; it stores an entry with a null value, which still
		// appears in the XML output as concurrent="null".
		setAttributeValue(CONCURRENT_KEY, value);  
	}
	

	/**
	 * Gets values from STTLPreviousActionType
	 * 
	 * @return STTLPreviousActionType
	 */
	public STTLPreviousActionType getPrevAction() {
		// Null when the attribute is absent or stored as null.
		return (STTLPreviousActionType) getAttributeValue(PREV_ACTION_KEY);
	}

	/**
	 * Sets Action to be performed on Pervious time Node
	 * 
	 * @param prevAc 
	 */
	public void setPrevAction(STTLPreviousActionType prevAc) {
		// A null value is kept as an attribute entry rather than removing it.
		setAttributeValue(PREV_ACTION_KEY, prevAc);
	}

	/**
	 * Gets the values form STTLNextActionType
	 * 
	 * @return STTLNextActionType
	 */
	public STTLNextActionType getNextAction() {
		// Null when the attribute is absent or stored as null.
		return (STTLNextActionType) getAttributeValue(NEXT_ACTION_KEY);
	}

	/**
	 * Sets Action to be performed on next time Node
	 * 
	 * @param nextAc
	 */
	public void setNextAction(STTLNextActionType nextAc) {
		// A null value is kept as an attribute entry rather than removing it.
		setAttributeValue(NEXT_ACTION_KEY, nextAc);
	}

}
