package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_ChartBuildStep simple type: one build step of a chart.
 * Each constant keeps the text it has in the XML.
 */
public enum STChartBuildStep implements SimpleTypeEnum {
	/**
	 * These texts overlap those of STTLChartSubelementType, but the two enums are separate types,
	 * and each parses only its own texts.
	 */
	CATEGORY("category"),
	POINT_IN_CATEGORY("ptInCategory"),
	SERIES("series"),
	POINT_IN_SERIES("ptInSeries"),
	ALL_POINTS("allPts"),
	GRID_LEGEND("gridLegend");

	private final String value;

	STChartBuildStep(String value) {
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
	public static STChartBuildStep fromValue(String value) {
		for (STChartBuildStep type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
