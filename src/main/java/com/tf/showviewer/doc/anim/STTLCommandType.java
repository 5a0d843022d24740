package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLCommandType simple type: the kind of command a command behaviour sends.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLCommandType implements SimpleTypeEnum {
	/**
	 * "evt" is the stored text for EVENT. getTypeValue returns it unchanged for writing, and
	 * fromValue accepts only that spelling.
	 */
	EVENT("evt"),
	CALL("call"),
	VERB("verb");

	private final String value;

	STTLCommandType(String value) {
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
	public static STTLCommandType fromValue(String value) {
		for (STTLCommandType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
