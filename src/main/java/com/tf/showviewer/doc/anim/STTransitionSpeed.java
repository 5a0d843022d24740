package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TransitionSpeed simple type: the speed of a slide transition.
 * Each constant keeps the text it has in the XML.
 */
public enum STTransitionSpeed implements SimpleTypeEnum {
	SLOW("slow"),
	/**
	 * The XML text of MEDIUM is "med", not "medium". fromValue matches exactly, so "medium"
	 * throws.
	 */
	MEDIUM("med"),
	FAST("fast");

	private final String value;

	STTransitionSpeed(String value) {
		this.value = value;
	}

	public String getTypeValue() {
		return value;
	}

	/**
	 * Returns the constant with the given XML text. The XML reader calls this through reflection.
	 *
	 * @param value the XML text
	 * @return the constant
	 * @throws IllegalArgumentException when no constant has this text
	 */
	public static STTransitionSpeed fromValue(String value) {
		for (STTransitionSpeed type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
