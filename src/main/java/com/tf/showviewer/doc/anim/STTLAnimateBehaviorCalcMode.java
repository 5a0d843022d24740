package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateBehaviorCalcMode simple type: how the values of an animation are interpolated.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateBehaviorCalcMode implements SimpleTypeEnum {
	DISCRETE("discrete"),
	LINEAR("lin"),
	/**
	 * The stored text is "fmla", not the constant name, so valueOf("fmla") fails. The reader must
	 * go through fromValue.
	 */
	FORMULA("fmla");

	private final String value;

	STTLAnimateBehaviorCalcMode(String value) {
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
	public static STTLAnimateBehaviorCalcMode fromValue(String value) {
		for (STTLAnimateBehaviorCalcMode type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
