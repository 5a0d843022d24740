package com.tf.showviewer.filter.xml.type;

/**
 * The slide size types of p:sldSz/@type (ST_SlideSizeType).
 */
public enum SlideSizeType {
    SCREEN_4X3("screen4x3"),
    LETTER("letter"),
    A4("A4"),
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit, while
     * the file text is 35mm.
     */
    _35MM_FILM("35mm"),
    OVERHEAD("overhead"),
    BANNER("banner"),
    A3("A3");

    private final String value;

    private SlideSizeType(String value) {
        this.value = value;
    }

    /** @return the attribute value as written in the file */
    public String getXmlValue() {
        return value;
    }

}
