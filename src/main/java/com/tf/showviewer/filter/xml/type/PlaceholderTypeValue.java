package com.tf.showviewer.filter.xml.type;

/**
 * The placeholder types of p:ph/@type (ST_PlaceholderType).
 */
public enum PlaceholderTypeValue {
    TITLE("title"),
    BODY("body"),
    /**
     * Several constant names differ from their file text, such as ctrTitle for CENTERED_TITLE and
     * dt for DATE_AND_TIME, so match on getValue, not name().
     */
    CENTERED_TITLE("ctrTitle"),
    SUBTITLE("subTitle"),
    DATE_AND_TIME("dt"),
    SLIDE_NUMBER("sldNum"),
    FOOTER("ftr"),
    HEADER("hdr"),
    OBJECT("obj"),
    CHART("chart"),
    TABLE("tbl"),
    CLIP_ART("clipArt"),
    DIAGRAM("dgm"),
    MEDIA("media"),
    SLIDE_IMAGE("sldImg");

    private final String value;

    private PlaceholderTypeValue(String value) {
        this.value = value;
    }

    /** @return the attribute value as written in the file */
    public String getValue() {
        return value;
    }

}
