package com.tf.showviewer.doc.external;

/**
 * An identifier of the target for external reference.<br>
 * The identifier will mark an index in container.<br>
 * 
 */
public class IndexTarget extends ExternalTarget {
    /** target index */
    public int index;
    
    
    /**
     * Constructs IndexTarget object by input index.
     * 
     * @param index the index of target content.
     */
    public IndexTarget(int index) {
        super();
        // The index is also public, so it can change after construction.
        this.index = index;
    }
    
    
    /**
     * Gets the index of the target.
     * 
     * @return the index of target.
     */
    public int getIndex() {
        return this.index;
    }
    
    
}
