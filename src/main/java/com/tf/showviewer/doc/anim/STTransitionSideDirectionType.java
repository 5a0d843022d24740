package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TransitionSideDirectionType simple type: the side a transition moves towards.
 * Each constant keeps the text it has in the XML.
 */
public enum STTransitionSideDirectionType implements SimpleTypeEnum {
	LEFT("l"),
	UP("u"),
	RIGHT("r"),
	DOWN("d");

	private final String value;

	STTransitionSideDirectionType(String value) {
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
	public static STTransitionSideDirectionType fromValue(String value) {
		// The one-letter texts are matched case-sensitively: "u" gives UP, while "U" or null
		// throws IllegalArgumentException.
		for (STTransitionSideDirectionType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
