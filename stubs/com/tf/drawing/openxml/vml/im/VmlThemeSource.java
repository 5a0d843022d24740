/*
 * Stand-in for the office framework's VML theme source: the scheme colour indexes VML content
 * refers to.
 */
package com.tf.drawing.openxml.vml.im;

public interface VmlThemeSource {

    /** @return the scheme colour index of a VML scheme colour name */
    int getSchemeIndex(String schemeName);
}
