package com.tf.showviewer.filter.exception;

public class FilterException extends Exception {

    /**
     * constructor 
     */
    public FilterException() {
        super();
    }
    

    /**
     * constructor
     * @param msg message
     */
    public FilterException(String msg) {
        super(msg);
    }
    

    /**
     * constructor
     * @param msg message
     * @param cause cause
     */
    public FilterException(String msg, Throwable cause) {
        super(msg, cause);
    }
    
    
    /**
     * constructor
     * @param cause cause
     */
    public FilterException(Throwable cause) {
        super(cause);
    }
    
    
    /**
     * @return description 
     */
    public String getDescription() {
        // Base text. Each subclass overrides it with a fixed description of its failure kind,
        // independent of any message or cause given to the constructor.
        return "empty Description";
    }
}
