package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateBehaviorValueType simple type: the kind of value an animation changes.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateBehaviorValueType implements SimpleTypeEnum {
	STRING("str"),
	NUMBER("num"),
	COLOR("clr");

	private final String value;

	STTLAnimateBehaviorValueType(String value) {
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
	public static STTLAnimateBehaviorValueType fromValue(String value) {
		for (STTLAnimateBehaviorValueType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		// The unmatched text becomes the exception message, so a bad value from a file shows up
		// verbatim in the error.
		throw new IllegalArgumentException(value);
	}
}
