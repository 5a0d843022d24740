package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLChartSubelementType simple type: the part of a chart an effect targets.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLChartSubelementType implements SimpleTypeEnum {
	GRID_LEGEND("gridLegend"),
	SERIES("series"),
	CATEGORY("category"),
	POINT_IN_SERIES("ptInSeries"),
	POINT_IN_CATEGORY("ptInCategory");

	private final String value;

	STTLChartSubelementType(String value) {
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
	public static STTLChartSubelementType fromValue(String value) {
		// These are the texts of STChartBuildStep minus "allPts", so a build-step text such as
		// "allPts" throws here.
		for (STTLChartSubelementType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
