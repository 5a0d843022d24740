package com.tf.showviewer.doc;

import com.tf.showviewer.filter.binary.record.FlagsRecord;

/**
 * Which header and footer fields are shown on the pages of a presentation, and their texts:
 * slide number, date and time (automatic in a chosen format, or a fixed text), header and footer.
 */
public class HeaderFooterSettings {

    private boolean slideNumber;
    private boolean dateAndTime;
    /** Date shown with the automatic format given by kind. */
    private boolean autoDate;
    /** Date shown as the fixed user date text. */
    private boolean userDate;
    private boolean showHeader;
    private boolean showFooter;
    /** Format of the automatic date. */
    private int kind;
    /** Fixed date text. */
    private String userDateText;
    /** Footer text. */
    private String footerText;

    /**
     * Creates settings that show no field.
     */
    public HeaderFooterSettings() {
    }

    /**
     * Creates the settings read from a binary file.
     *
     * @param flags the flags atom (date format and the fields shown); may be null
     * @param userDate the fixed date text, or null
     * @param footer the footer text, or null
     */
    HeaderFooterSettings(FlagsRecord flags, String userDate, String footer) {
        // Without flags every field stays off and kind stays 0, as with the no-argument
        // constructor.
        if (flags != null) {
            kind = flags.getType();
            // Each field takes its own bit: 1 date and time, 2 automatic date, 4 fixed date, 8
            // slide number, 16 header, 32 footer.
            dateAndTime = flags.hasFlag(1);
            autoDate = flags.hasFlag(2);
            this.userDate = flags.hasFlag(4);
            slideNumber = flags.hasFlag(8);
            showHeader = flags.hasFlag(16);
            showFooter = flags.hasFlag(32);
        }
        // The texts are stored whatever the flags say.
        userDateText = userDate;
        footerText = footer;
    }

    /**
     * @return settings that show no field, with an automatic date in the first format
     */
    public static HeaderFooterSettings createDefault() {
        HeaderFooterSettings settings = new HeaderFooterSettings();
        // dateAndTime stays false, so the date is chosen as automatic but not shown; kind stays 0.
        settings.autoDate = true;
        return settings;
    }

    /**
     * @return whether the slide number is shown
     */
    public boolean isSlideNumber() {
        return slideNumber;
    }

    /**
     * @return whether the date and time is shown
     */
    public boolean isDateAndTime() {
        return dateAndTime;
    }

    /**
     * @return whether the date is the automatic one (in the format given by {@link #getKind()})
     */
    public boolean isAutoDate() {
        return autoDate;
    }

    /**
     * @return whether the date is the fixed text {@link #getUserDateText()}
     */
    public boolean isUserDate() {
        return userDate;
    }

    /**
     * @return whether the footer is shown
     */
    public boolean isShowFooter() {
        return showFooter;
    }

    /**
     * @return whether the header (notes and handouts) is shown
     */
    public boolean isShowHeader() {
        return showHeader;
    }

    /**
     * @return the format of the automatic date
     */
    public int getKind() {
        return kind;
    }

    /**
     * @return the fixed date text
     */
    public String getUserDateText() {
        return userDateText;
    }

    /**
     * @return the footer text
     */
    public String getFooterText() {
        return footerText;
    }

}
