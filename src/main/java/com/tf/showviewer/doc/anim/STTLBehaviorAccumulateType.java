package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLBehaviorAccumulateType simple type: whether repeated runs of a behaviour add up.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLBehaviorAccumulateType implements SimpleTypeEnum {
	/**
	 * This NONE is unrelated to the NONE constants of other enums in this package. Each enum
	 * parses only its own texts.
	 */
	NONE("none"),
	ALWAYS("always");

	private final String value;

	STTLBehaviorAccumulateType(String value) {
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
	public static STTLBehaviorAccumulateType fromValue(String value) {
		for (STTLBehaviorAccumulateType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
