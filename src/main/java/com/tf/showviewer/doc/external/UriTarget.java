package com.tf.showviewer.doc.external;

import java.net.URI;

/**
 * the uri struct for external reference.
 * 
 */
public class UriTarget extends ExternalTarget {
    /** uri */
    private URI uri;
    
    
    /**
     * constructor with a uri.
     * 
     * @param uri the uri.
     */
    public UriTarget(URI uri) {
        super();
        this.uri = uri;
    }

    
    /**
     * returns the uri.
     * 
     * @return the uri.
     */
    public URI getUri() {
        return this.uri;
    }

    
    /**
     * compares another uri target with it.
     * 
     * @param other the other object.
     * @return true if the other has the same uri else false.
     */
    public boolean equals(Object other) {
        if (other instanceof UriTarget) {
            UriTarget that = (UriTarget) other;
            // Throws NullPointerException when this uri is null; hashCode is not overridden.
            return this.uri.equals(that.uri);
        }
        return false;
    }
    
}
