package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_Direction simple type: a horizontal or vertical direction of a transition.
 * Each constant keeps the text it has in the XML.
 */
public enum STDirection implements SimpleTypeEnum {
	HORIZONTAL("horz"),
	VERTICAL("vert");

	private final String value;

	STDirection(String value) {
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
	public static STDirection fromValue(String value) {
		for (STDirection type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		// Any text besides "horz" and "vert" throws, including an empty string or null. There is
		// no fallback direction.
		throw new IllegalArgumentException(value);
	}
}
