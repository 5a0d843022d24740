package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_IterateType simple type: the unit an effect iterates over.
 * Each constant keeps the text it has in the XML.
 */
public enum STIterateType implements SimpleTypeEnum {
	ELEMENT("el"),
	WORD("wd"),
	LETTER("lt");

	private final String value;

	STIterateType(String value) {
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
	public static STIterateType fromValue(String value) {
		// The stored text is compared to the argument, not the reverse, so a null argument fails
		// the scan instead of throwing NullPointerException.
		for (STIterateType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
