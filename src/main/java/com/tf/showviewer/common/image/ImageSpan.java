package com.tf.showviewer.common.image;

/**
 * A span that also records an index.
 */


public class ImageSpan extends Span {
    public int index;
    
    /**
     * All fields are zero.
     */
    public ImageSpan() {
        this(0, 0, 0L, 0L);
    }
    
    public ImageSpan(int id, int index, long start, long end) {
        super(id, start, end);
        this.index = index;
    }

}
