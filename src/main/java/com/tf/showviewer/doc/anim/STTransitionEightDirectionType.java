package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TransitionEightDirectionType simple type: one of the eight directions of a transition.
 * Each constant keeps the text it has in the XML.
 */
public enum STTransitionEightDirectionType implements SimpleTypeEnum {
	/**
	 * Side texts have one letter and corner texts two, as in the corner type. fromValue matches
	 * exactly, so "L" throws.
	 */
	LEFT("l"),
	UP("u"),
	RIGHT("r"),
	DOWN("d"),
	LEFT_UP("lu"),
	RIGHT_UP("ru"),
	LEFT_DOWN("ld"),
	RIGHT_DOWN("rd");

	private final String value;

	STTransitionEightDirectionType(String value) {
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
	public static STTransitionEightDirectionType fromValue(String value) {
		for (STTransitionEightDirectionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
