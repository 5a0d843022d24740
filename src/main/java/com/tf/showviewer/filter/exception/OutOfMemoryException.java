/*
 * A FilterException whose getDescription reports an out-of-memory failure.
 */
package com.tf.showviewer.filter.exception;

public class OutOfMemoryException extends FilterException {
    
    /**
     * @return description
     */
    @Override
    public String getDescription() {
        return "Out of Memory";
    }
}
