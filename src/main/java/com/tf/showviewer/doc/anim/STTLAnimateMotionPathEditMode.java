package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateMotionPathEditMode simple type: whether a motion path moves with its shape.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateMotionPathEditMode implements SimpleTypeEnum {
	RELATIVE("relative"),
	FIXED("fixed");

	private final String value;

	STTLAnimateMotionPathEditMode(String value) {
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
	public static STTLAnimateMotionPathEditMode fromValue(String value) {
		// The order of the constants does not matter for parsing. The scan returns whichever
		// constant's text equals the argument, and the texts here are unique.
		for (STTLAnimateMotionPathEditMode type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
