package com.tf.showviewer.doc.anim;

/**
 * This exception is thrown to indicate that an error occurred by this doc.
 * 
 *
 */
public class DocException extends RuntimeException {

    /**
     * Constructs an instance of this exception with the specified detail message.
     * 
     * @param message the detail message.
     */
    public DocException(String message) {
        // Unchecked, so the throws clauses on DocElement do not force callers to catch it.
        super(message);
    }

    /**
     * Constructs an instance of this exception with the specified detail throwable.
     * 
     * @param cause the detail throwable.
     */
    public DocException(Throwable cause) {
        // The argument-check failures in DocElement wrap an IllegalArgumentException or an
        // IndexOutOfBoundsException as the cause.
        super(cause);
    }

}
