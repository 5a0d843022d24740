package com.tf.showviewer.filter.xml.type;

/**
 * The text field types of a:fld/@type that the reader turns into slide number and date fields.
 */
public enum FieldType {
    /**
     * getName returns these strings unchanged, so they must match the attribute text exactly, case
     * included.
     */
    SLIDE_NUMBER("slidenum"),
    DATETIME_FIGURE_OUT("datetimeFigureOut"),
    /**
     * DATETIME1 to DATETIME13 follow one pattern: DATETIMEn carries "datetime" followed by n.
     */
    DATETIME1("datetime1"),
    DATETIME2("datetime2"),
    DATETIME3("datetime3"),
    DATETIME4("datetime4"),
    DATETIME5("datetime5"),
    DATETIME6("datetime6"),
    DATETIME7("datetime7"),
    DATETIME8("datetime8"),
    DATETIME9("datetime9"),
    DATETIME10("datetime10"),
    DATETIME11("datetime11"),
    DATETIME12("datetime12"),
    DATETIME13("datetime13");

    private final String value;

    private FieldType(String value) {
        this.value = value;
    }

    /** @return the attribute value as written in the file */
    public String getName() {
        return value;
    }

}
