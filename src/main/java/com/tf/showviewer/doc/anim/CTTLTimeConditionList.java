package com.tf.showviewer.doc.anim;

/**
 * Container for time condition list
 * 
 */
public class CTTLTimeConditionList extends DocElementList {
	/**
	 * Time Condition
	 */
	@Information("com.tf.showviewer.doc.anim.CTTLTimeCondition")
	private static final String ELEMENT_KEY = "cond";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTTLTimeConditionList(String name) {
		// Children of this list are expected to be named by ELEMENT_KEY; the base class does not
		// check names, so any element may be appended.
		super(name);
	}

	/**
	 * Adds a condition at the end of the list.
	 */
	public void addCondition(CTTLTimeCondition condition) {
		addChild(condition);
	}
}
