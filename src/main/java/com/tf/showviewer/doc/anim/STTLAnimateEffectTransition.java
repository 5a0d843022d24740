package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateEffectTransition simple type: whether an effect brings a shape in or takes it out.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateEffectTransition implements SimpleTypeEnum {
	IN("in"),
	OUT("out"),
	NONE("none");

	private final String value;

	STTLAnimateEffectTransition(String value) {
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
	public static STTLAnimateEffectTransition fromValue(String value) {
		// An empty text does not map to NONE. Only the exact text "none" does, and any other
		// unmatched text throws.
		for (STTLAnimateEffectTransition type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
