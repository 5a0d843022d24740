/*
 * Stand-in for the office framework's source of scheme colour indexes for named scheme colours.
 */
package com.tf.drawing.openxml.drawingml.defaultImpl.im;

public interface SchemeIndexSource {

    /** @return the scheme colour index of the scheme colour name */
    int resolveSchemeIndex(String schemeName);
}
