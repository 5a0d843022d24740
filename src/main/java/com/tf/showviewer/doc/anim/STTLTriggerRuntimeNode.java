package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTriggerRuntimeNode simple type: which run-time node of a trigger is meant.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTriggerRuntimeNode implements SimpleTypeEnum {
	FIRST("first"),
	LAST("last"),
	ALL("all");

	private final String value;

	STTLTriggerRuntimeNode(String value) {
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
	public static STTLTriggerRuntimeNode fromValue(String value) {
		// Texts must stay unique because the first match wins. Matching is case-sensitive, and
		// null throws.
		for (STTLTriggerRuntimeNode type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
