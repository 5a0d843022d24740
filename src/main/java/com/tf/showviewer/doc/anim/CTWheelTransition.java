package com.tf.showviewer.doc.anim;

/**
 * Represents a wheel transition of slide
 * 
 */
public class CTWheelTransition extends DocElement {
	/**
	 * Spokes
	 */
	@Information("java.lang.Long")
	private static final String SPOKES_KEY = "spokes";

	/** <b>Constructor</b>.
	 * 
	 * @param name
	 */
	public CTWheelTransition(String name) {
		super(name);
	}

	/**
	 * Gets spokes
	 * @return Long spoke number
	 */
	public Long getSpokes() {
		// Null when "spokes" is absent; unboxing a null value throws.
		return (Long) getAttributeValue(SPOKES_KEY);
	}

	/**
	 * Sets spoke number  
	 * 
	 * @param spokes spoke number
	 */
	public void setSpokes(Long spokes) {
		// A null value is stored as an attribute entry, not removed.
		setAttributeValue(SPOKES_KEY, spokes);
	}

}
