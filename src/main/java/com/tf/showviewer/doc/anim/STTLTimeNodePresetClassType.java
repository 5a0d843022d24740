package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodePresetClassType simple type: the class of a preset effect.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodePresetClassType implements SimpleTypeEnum {
	/**
	 * The texts are abbreviated ("entr", "emph") or all lower-case ("mediacall"). fromValue
	 * compares exactly, so they must match the XML letter for letter.
	 */
	ENTRANCE("entr"),
	EXIT("exit"),
	EMPHASIS("emph"),
	PATH("path"),
	VERB("verb"),
	MEDIA_CALL("mediacall");

	private final String value;

	STTLTimeNodePresetClassType(String value) {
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
	public static STTLTimeNodePresetClassType fromValue(String value) {
		for (STTLTimeNodePresetClassType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
