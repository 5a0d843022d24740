package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TransitionCornerDirectionType simple type: the corner a transition moves from or to.
 * Each constant keeps the text it has in the XML.
 */
public enum STTransitionCornerDirectionType implements SimpleTypeEnum {
	/**
	 * Each text has two letters, the horizontal side first and then the vertical ("lu" is
	 * left-up). fromValue matches them exactly.
	 */
	LEFT_UP("lu"),
	RIGHT_UP("ru"),
	LEFT_DOWN("ld"),
	RIGHT_DOWN("rd");

	private final String value;

	STTransitionCornerDirectionType(String value) {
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
	public static STTransitionCornerDirectionType fromValue(String value) {
		for (STTransitionCornerDirectionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
