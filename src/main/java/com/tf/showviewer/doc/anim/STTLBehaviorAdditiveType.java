package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLBehaviorAdditiveType simple type: how a behaviour's value combines with the base value.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLBehaviorAdditiveType implements SimpleTypeEnum {
	BASE("base"),
	SUM("sum"),
	/**
	 * REPLACE and MULTIPLY are stored as "repl" and "mult", so fromValue does not accept the full
	 * words.
	 */
	REPLACE("repl"),
	MULTIPLY("mult"),
	NONE("none");

	private final String value;

	STTLBehaviorAdditiveType(String value) {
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
	public static STTLBehaviorAdditiveType fromValue(String value) {
		for (STTLBehaviorAdditiveType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
