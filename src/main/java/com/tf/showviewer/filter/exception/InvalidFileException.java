package com.tf.showviewer.filter.exception;

/**
 * Thrown when the file cannot be read as a document at all (missing, empty or damaged).
 */
public class InvalidFileException extends NotPptFormatException {

    @Override
    public String getDescription() {
        // The same text for a missing, empty or damaged file.
        return "Invalid File";
    }
}
