package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodeMasterRelation simple type: how a slide's time node relates to the master's.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodeMasterRelation implements SimpleTypeEnum {
	SAME_CLICK("sameClick"),
	LAST_CLICK("lastClick"),
	NEXT_CLICK("nextClick");

	private final String value;

	STTLTimeNodeMasterRelation(String value) {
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
	public static STTLTimeNodeMasterRelation fromValue(String value) {
		// Matching is exact, so "sameclick" or null throws IllegalArgumentException with that text
		// as its message.
		for (STTLTimeNodeMasterRelation type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
