package com.tf.showviewer.doc.anim;

/**
 * Represents Time Node Trigger ID
 * 
 */
public class CTTLTriggerTimeNodeID extends DocElement {

	/**
	 * Value 
	 */
	@Information("java.lang.Long")
	private static final String VALUE_KEY = "val";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTriggerTimeNodeID(String name) {
		super(name);

	}

	/**
	 * Gets Time Node Trigger ID
	 * 
	 * @return timeNodeId 
	 */
	public Long getTimeNodeId() {
		// Null when "val" is absent; callers unboxing to long must check for null first.
		return (Long) getAttributeValue(VALUE_KEY);
	}

	/**
	 * Sets Time Node Trigger ID
	 * 
	 * @param timeNodeId
	 */
	public void setTimeNodeId(Long timeNodeId) {
		// A null value is stored as an attribute entry, not removed.
		setAttributeValue(VALUE_KEY, timeNodeId);
	}

	/**
	 * Same as {@link #setTimeNodeId(Long)}.
	 */
	public void setValue(Long timeNodeId) {
		setTimeNodeId(timeNodeId);
	}
}
