/*
 * Stand-in for the office framework's listener to a style resolver's changes.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

public interface StyleListener {

    /** Called when the resolver's styles (its colours, fonts or maps) change. */
    void styleChanged(Object source);
}
