package com.tf.showviewer.doc.external;

import java.net.URI;

/**
 * A uri struct for external reference.<br>
 * 
 */
public class UriReference extends ExternalTarget {
    /** uri struct */
    private URI uri;

    
    /**
     * Constructs UriReference object by uri struct.
     * 
     * @param uri uri struct.
     */
    public UriReference(URI uri) {
        this.uri = uri;
    }
 

    /**
     * Returns uri struct.
     * 
     * @return uri struct.
     */
    public URI getUri() {
        return this.uri;
    }
    
        
    public boolean equals(Object other) {
        if (other instanceof UriReference) {
            UriReference that = (UriReference) other;
            // A null uri throws NullPointerException; hashCode is not overridden to match.
            return this.uri.equals(that.uri);
        }
        return false;
    }
    
}
