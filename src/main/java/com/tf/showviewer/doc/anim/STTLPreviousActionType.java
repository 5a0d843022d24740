package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLPreviousActionType simple type: what a sequence does on the previous action.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLPreviousActionType implements SimpleTypeEnum {
	NONE("none"),
	SKIP_TIMED("skipTimed");

	private final String value;

	STTLPreviousActionType(String value) {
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
	public static STTLPreviousActionType fromValue(String value) {
		// Matching is case-sensitive. "SkipTimed" or null finds no constant and throws
		// IllegalArgumentException rather than returning null.
		for (STTLPreviousActionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
