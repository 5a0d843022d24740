package com.tf.showviewer.filter.xml.type;

/**
 * The slide layout types of p:sldLayout/@type (ST_SlideLayoutType) that the reader maps to layouts.
 */
public enum SlideLayoutValue {
    TITLE("title"),
    /**
     * In the file TITLE_AND_OBJECT is obj and TWO_OBJECTS is twoObj, so compare against getValue,
     * not name().
     */
    TITLE_AND_OBJECT("obj"),
    TITLE_ONLY("titleOnly"),
    BLANK("blank"),
    TWO_OBJECTS("twoObj");

    private final String value;

    private SlideLayoutValue(String value) {
        this.value = value;
    }

    /** @return the attribute value as written in the file */
    public String getValue() {
        return value;
    }

}
