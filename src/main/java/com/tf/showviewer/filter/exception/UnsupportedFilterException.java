package com.tf.showviewer.filter.exception;

/**
 * Thrown by a format's filter when the input is not in its format, so that the next format is
 * tried.
 */
public class UnsupportedFilterException extends NotPptFormatException {

    @Override
    public String getDescription() {
        // Set apart from InvalidFileException, whose text is "Invalid File".
        return "Unsupported Format";
    }
}
