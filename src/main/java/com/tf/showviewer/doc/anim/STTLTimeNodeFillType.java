package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodeFillType simple type: what is kept of a time node's effect once it ends.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodeFillType implements SimpleTypeEnum {
	REMOVE("remove"),
	FREEZE("freeze"),
	HOLD("hold"),
	TRANSITION("transition");

	private final String value;

	STTLTimeNodeFillType(String value) {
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
	public static STTLTimeNodeFillType fromValue(String value) {
		// Unknown or null text throws instead of returning a default. A caller that wants a
		// fallback must catch IllegalArgumentException.
		for (STTLTimeNodeFillType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
