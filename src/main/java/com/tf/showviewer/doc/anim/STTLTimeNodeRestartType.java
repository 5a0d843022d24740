package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodeRestartType simple type: whether a time node may be restarted.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodeRestartType implements SimpleTypeEnum {
	ALWAYS("always"),
	WHEN_NOT_ACTIVE("whenNotActive"),
	NEVER("never");

	private final String value;

	STTLTimeNodeRestartType(String value) {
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
	public static STTLTimeNodeRestartType fromValue(String value) {
		// Matching is exact and case-sensitive. A null or unknown text is reported by the
		// exception, with that text as its message.
		for (STTLTimeNodeRestartType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
