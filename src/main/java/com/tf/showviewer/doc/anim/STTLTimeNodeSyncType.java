package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTimeNodeSyncType simple type: how a time node keeps in step with its parent.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTimeNodeSyncType implements SimpleTypeEnum {
	CAN_SLIP("canSlip"),
	LOCKED("locked");

	private final String value;

	STTLTimeNodeSyncType(String value) {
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
	public static STTLTimeNodeSyncType fromValue(String value) {
		// Only "canSlip" and "locked" are accepted, case-sensitively. Anything else, null
		// included, throws.
		for (STTLTimeNodeSyncType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
