package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLParaBuildType simple type: how paragraphs are built up.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLParaBuildType implements SimpleTypeEnum {
	ALL_AT_ONCE("allAtOnce"),
	/**
	 * The XML text of PARAGRAPH is just "p". fromValue matches it exactly and case-sensitively.
	 */
	PARAGRAPH("p"),
	CUSTOM("cust"),
	WHOLE("whole");

	private final String value;

	STTLParaBuildType(String value) {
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
	public static STTLParaBuildType fromValue(String value) {
		for (STTLParaBuildType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
