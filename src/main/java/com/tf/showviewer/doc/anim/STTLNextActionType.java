package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLNextActionType simple type: what a sequence does on the next action.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLNextActionType implements SimpleTypeEnum {
	NONE("none"),
	SEEK("seek");

	private final String value;

	STTLNextActionType(String value) {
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
	public static STTLNextActionType fromValue(String value) {
		// Texts must stay unique because the first constant with a matching text wins. Matching is
		// case-sensitive, and null throws.
		for (STTLNextActionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
