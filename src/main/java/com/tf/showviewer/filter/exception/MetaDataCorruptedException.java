package com.tf.showviewer.filter.exception;

public class MetaDataCorruptedException extends FilterException {

    /**
     * constructor
     * @param msg message
     * @param cause cause
     */
    public MetaDataCorruptedException(String msg, Throwable cause) {
        super(msg, cause);
    }

    
    /**
     * @return description
     */
    @Override
    public String getDescription() {
        // Fixed text whatever msg says; msg and cause stay available through getMessage and
        // getCause.
        return "Document properties(meta data) are corrupted.";
    }
}
