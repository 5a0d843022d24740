package com.tf.showviewer.filter.xml.type;

/**
 * The placeholder sizes of p:ph/@sz (ST_PlaceholderSize).
 */
public enum PlaceholderSizeValue {
    /**
     * getValue returns these strings unchanged, so they must match the file text exactly, in lower
     * case.
     */
    FULL("full"),
    HALF("half"),
    QUARTER("quarter");

    private final String value;

    private PlaceholderSizeValue(String value) {
        this.value = value;
    }

    /** @return the attribute value as written in the file */
    public String getValue() {
        return value;
    }

}
