/*
 * Holds a layout mode and a limit as plain mutable values. A new instance starts with mode 2 and
 * limit -1.
 */
package com.tf.showviewer.text.outlinetext;

public class LayoutParams {
    /** The layout Mode. */
    private int mode;
    
    /** The layout limit. */
    private int limit;
    
    public LayoutParams() {
        mode = 2;
        limit = -1;
    }
    
    public void setMode(int mode) {
        this.mode = mode;
    }
    
    public int getMode() {
        return this.mode;
    }
    
    public void setLimit(int limit) {
        this.limit = limit;
    }
    
    public int getLimit() {
        return this.limit;
    }
}
