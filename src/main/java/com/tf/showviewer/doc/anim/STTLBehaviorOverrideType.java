package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLBehaviorOverrideType simple type: how a behaviour overrides the target's properties.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLBehaviorOverrideType implements SimpleTypeEnum {
	NORMAL("normal"),
	/**
	 * The text is camel case, "childStyle", so "childstyle" or "child_style" fails the exact
	 * comparison in fromValue.
	 */
	CHILD_STYLE("childStyle");

	private final String value;

	STTLBehaviorOverrideType(String value) {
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
	public static STTLBehaviorOverrideType fromValue(String value) {
		for (STTLBehaviorOverrideType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
