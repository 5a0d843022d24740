/*
 * A FilterException whose getDescription reports that the input file is encrypted.
 */
package com.tf.showviewer.filter.exception;

public class EncryptedFileException extends FilterException {
    
    /**
     * @return description
     */
    @Override
    public String getDescription() {
        return "Encrypted File";
    }
}
