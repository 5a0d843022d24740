package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateColorDirection simple type: the way round the hue circle a colour animation goes.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateColorDirection implements SimpleTypeEnum {
	/**
	 * getTypeValue returns "cw" or "ccw", which differ from name() and toString(). Use
	 * getTypeValue when writing the XML text back.
	 */
	CLOCKWISE("cw"),
	COUNTER_CLOCKWISE("ccw");

	private final String value;

	STTLAnimateColorDirection(String value) {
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
	public static STTLAnimateColorDirection fromValue(String value) {
		for (STTLAnimateColorDirection type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
