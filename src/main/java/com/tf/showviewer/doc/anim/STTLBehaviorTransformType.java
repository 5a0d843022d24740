package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLBehaviorTransformType simple type: whether a behaviour transforms points or the image.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLBehaviorTransformType implements SimpleTypeEnum {
	POINT("pt"),
	IMAGE("img");

	private final String value;

	STTLBehaviorTransformType(String value) {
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
	public static STTLBehaviorTransformType fromValue(String value) {
		for (STTLBehaviorTransformType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		// When nothing matches, the method throws rather than returning null. Callers need not
		// check the result for null, but they must expect the exception.
		throw new IllegalArgumentException(value);
	}
}
