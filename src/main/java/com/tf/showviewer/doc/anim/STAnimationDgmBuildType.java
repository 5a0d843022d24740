package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_AnimationDgmBuildType simple type: how a diagram graphic is built up.
 * Each constant keeps the text it has in the XML.
 */
public enum STAnimationDgmBuildType implements SimpleTypeEnum {
	ALL_AT_ONCE("allAtOnce"),
	ONE("one"),
	LEVEL_ONE("lvlOne"),
	LEVEL_AT_ONCE("lvlAtOnce");

	private final String value;

	STAnimationDgmBuildType(String value) {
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
	public static STAnimationDgmBuildType fromValue(String value) {
		for (STAnimationDgmBuildType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		// A null text also ends here, because equals(null) is false, so the exception then carries
		// a null message.
		throw new IllegalArgumentException(value);
	}
}
