/*
 * A FilterException for a failed read; it can wrap an underlying cause, and getDescription returns
 * the same fixed read-failure text whatever the cause.
 */
package com.tf.showviewer.filter.exception;

public class ReadFailException extends FilterException {

    /**
     * constructor
     */
    public ReadFailException() {
        super();
    }
    

    /**
     * constructor 
     * @param cause cause
     */
    public ReadFailException(Throwable cause) {
        super(cause);
    }

    
    /**
     * @return description
     */
    @Override
    public String getDescription() {
        return "Read Fail";
    }
}
