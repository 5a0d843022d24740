package com.tf.showviewer.doc.anim;

/**
 * Values of the ST_TLDiagramBuildType simple type: how a diagram is built up.
 * Each constant keeps the text it has in the XML.
 */
public enum STTLDiagramBuildType implements SimpleTypeEnum {
	WHOLE("whole"),
	DEPTH_BY_NODE("depthByNode"),
	DEPTH_BY_BRANCH("depthByBranch"),
	BREADTH_BY_NODE("breadthByNode"),
	/**
	 * The constant name spells out "level" but the XML text is "breadthByLvl". It must stay that
	 * way for fromValue to match the XML.
	 */
	BREADTH_BY_LEVEL("breadthByLvl"),
	CLOCKWISE("cw"),
	CLOCKWISE_IN("cwIn"),
	CLOCKWISE_OUT("cwOut"),
	COUNTER_CLOCKWISE("ccw"),
	COUNTER_CLOCKWISE_IN("ccwIn"),
	COUNTER_CLOCKWISE_OUT("ccwOut"),
	IN_BY_RING("inByRing"),
	OUT_BY_RING("outByRing"),
	UP("up"),
	DOWN("down"),
	ALL_AT_ONCE("allAtOnce"),
	CUSTOM("cust");

	private final String value;

	STTLDiagramBuildType(String value) {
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
	public static STTLDiagramBuildType fromValue(String value) {
		// Matching is exact and case-sensitive. Null matches no constant, so it also ends in the
		// exception below.
		for (STTLDiagramBuildType type : values()) {
			if (type.value.equals(value)) {
				return type;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
