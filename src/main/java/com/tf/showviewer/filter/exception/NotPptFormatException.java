/*
 * A FilterException whose getDescription reports that the input is not PPT format.
 */
package com.tf.showviewer.filter.exception;

public class NotPptFormatException extends FilterException {
    
    /**
     * @return description 
     */
    @Override
    public String getDescription() {
        return "not PPT Format";
    }
}
