package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_DgmBuildStep simple type: one build step of a diagram.
 * Each constant keeps the text it has in the XML.
 */
public enum STDgmBuildStep implements SimpleTypeEnum {
	/**
	 * The reader matches the short XML texts. Renaming a constant does not affect parsing, but
	 * changing its text breaks the reading of existing files.
	 */
	SHAPE("sp"),
	BACKGROUND("bg");

	private final String value;

	STDgmBuildStep(String value) {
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
	public static STDgmBuildStep fromValue(String value) {
		for (STDgmBuildStep type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
