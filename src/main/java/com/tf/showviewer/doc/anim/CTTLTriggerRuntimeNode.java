package com.tf.showviewer.doc.anim;

/**
 * Represents a Trigger run time node
 * 
 */
public class CTTLTriggerRuntimeNode extends DocElement {

	/**
	 * Value
	 */
	@Information("com.tf.showviewer.doc.anim.STTLTriggerRuntimeNode")
	private static final String VALUE_KEY = "val";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTriggerRuntimeNode(String name) {
		super(name);
	}

	/**
	 * Gets runtimeNode trigger
	 *  
	 * @return STTLTriggerRuntimeNode trigger
	 */
	
	public STTLTriggerRuntimeNode getRuntimeNode() {
		// Null when "val" is absent or was stored as null.
		return (STTLTriggerRuntimeNode) getAttributeValue(VALUE_KEY);
	}

	/**
	 * Sets runtimeNode trigger
	 * @param val Trigger
	 */
	public void setRuntimeNode(STTLTriggerRuntimeNode val) {
		// A null value is stored as an attribute entry, not removed.
		setAttributeValue(VALUE_KEY, val);
	}

	/**
	 * Same as {@link #setRuntimeNode(STTLTriggerRuntimeNode)}.
	 */
	public void setValue(STTLTriggerRuntimeNode val) {
		setRuntimeNode(val);
	}
}
