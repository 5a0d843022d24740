package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLTriggerEvent simple type: the event that starts or ends a time node.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLTriggerEvent implements SimpleTypeEnum {
	ON_BEGIN("onBegin"),
	ON_END("onEnd"),
	BEGIN("begin"),
	END("end"),
	ON_CLICK("onClick"),
	/**
	 * Some XML texts abbreviate where the constant names do not ("onDblClick", "onPrev"). Only the
	 * text is matched, so "begin" and "onBegin" stay distinct.
	 */
	ON_DOUBLE_CLICK("onDblClick"),
	ON_MOUSE_OVER("onMouseOver"),
	ON_MOUSE_OUT("onMouseOut"),
	ON_NEXT("onNext"),
	ON_PREVIOUS("onPrev"),
	ON_STOP_AUDIO("onStopAudio");

	private final String value;

	STTLTriggerEvent(String value) {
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
	public static STTLTriggerEvent fromValue(String value) {
		for (STTLTriggerEvent type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
