package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLOleChartBuildType simple type: how an embedded chart is built up.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLOleChartBuildType implements SimpleTypeEnum {
	ALL_AT_ONCE("allAtOnce"),
	SERIES("series"),
	CATEGORY("category"),
	/**
	 * The XML texts are abbreviated ("seriesEl", "categoryEl"). fromValue compares them exactly,
	 * so the spelling here must follow the XML.
	 */
	SERIES_ELEMENT("seriesEl"),
	CATEGORY_ELEMENT("categoryEl");

	private final String value;

	STTLOleChartBuildType(String value) {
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
	public static STTLOleChartBuildType fromValue(String value) {
		for (STTLOleChartBuildType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
