/*
 * A FilterException whose getDescription reports the file format as under the 95 version.
 */
package com.tf.showviewer.filter.exception;

public class OldVersionFormatException extends FilterException {
    
    /**
     * @return description 
     */
    @Override
    public String getDescription() {
        return "File Format Under 95 Version";
    }
}
