package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodeType simple type: the role of a time node in the timing tree.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodeType implements SimpleTypeEnum {
	CLICK_EFFECT("clickEffect"),
	WITH_EFFECT("withEffect"),
	AFTER_EFFECT("afterEffect"),
	/**
	 * Several texts are shortened ("mainSeq", "clickPar", "tmRoot"). fromValue matches them
	 * exactly and throws on null, so keep the XML spelling.
	 */
	MAIN_SEQUENCE("mainSeq"),
	INTERACTIVE_SEQUENCE("interactiveSeq"),
	CLICK_PARAGRAPH("clickPar"),
	WITH_GROUP("withGroup"),
	AFTER_GROUP("afterGroup"),
	TIMING_ROOT("tmRoot");

	private final String value;

	STTLTimeNodeType(String value) {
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
	public static STTLTimeNodeType fromValue(String value) {
		for (STTLTimeNodeType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
