package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLAnimateMotionBehaviorOrigin simple type: the origin of a motion path.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLAnimateMotionBehaviorOrigin implements SimpleTypeEnum {
	PARENT("parent"),
	LAYOUT("layout");

	private final String value;

	STTLAnimateMotionBehaviorOrigin(String value) {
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
	public static STTLAnimateMotionBehaviorOrigin fromValue(String value) {
		for (STTLAnimateMotionBehaviorOrigin type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		// An unknown origin is rejected outright rather than mapped to PARENT or LAYOUT, so the
		// caller decides how to treat a bad value.
		throw new IllegalArgumentException(value);
	}
}
