package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TransitionInOutDirectionType simple type: whether a transition moves inwards or outwards.
 * Each constant keeps the text it has in the XML.
 */
public enum STTransitionInOutDirectionType implements SimpleTypeEnum {
	/**
	 * fromValue looks only at the text, so the order of OUT and IN here does not matter to it.
	 * Unknown or null text throws.
	 */
	OUT("out"),
	IN("in");

	private final String value;

	STTransitionInOutDirectionType(String value) {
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
	public static STTransitionInOutDirectionType fromValue(String value) {
		for (STTransitionInOutDirectionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
