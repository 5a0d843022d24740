package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateColorSpace simple type: the colour space a colour animation runs in.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateColorSpace implements SimpleTypeEnum {
	RGB("rgb"),
	HSL("hsl");

	private final String value;

	STTLAnimateColorSpace(String value) {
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
	public static STTLAnimateColorSpace fromValue(String value) {
		// Case matters here: "RGB" and "HSL" in upper case match no constant, even though the
		// constant names are spelled that way.
		for (STTLAnimateColorSpace type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
