/*
 * Stand-in for the office framework's end-of-element callback of the Open XML tag actions.
 */
package com.tf.common.openxml;

import org.xml.sax.SAXException;

public interface EndElementHandler {

    /** Called when the element with the given local name closes. */
    void end(String localName) throws SAXException;
}
