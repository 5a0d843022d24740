/*
 * Stand-in for the office framework's Open XML tag action: the handler of one element name,
 * told of the element's start, text and end. The names given to the constructor are the
 * elements the tag may appear in (its parents); null accepts any parent.
 */
package com.tf.common.openxml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TagAction implements EndElementHandler {

    private final String[] parents;

    public TagAction(String[] parents) {
        this.parents = parents;
    }

    /** @return the names of the elements this tag may appear in, or null for any */
    public String[] getParents() {
        return parents;
    }

    /** Called when the element starts. Does nothing here. */
    public void start(String localName, Attributes attributes) throws SAXException {
    }

    /** Called when the element ends. Does nothing here. */
    public void end(String localName) throws SAXException {
    }

    /** Called with the text inside the element. Does nothing here. */
    public void characters(String text) throws SAXException {
    }
}
