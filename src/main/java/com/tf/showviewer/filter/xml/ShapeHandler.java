package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Matches sp elements; start and end are deliberately overridden to do nothing.
 */
class ShapeHandler extends ElementHandler {

    ShapeHandler(PresentationHandler2 owner) {
        super(owner, new String[] { "sp" });
    }
    
    @Override
    public void startElement(String qName, Attributes attributes)
            throws SAXException {
    }
    
    @Override
    public void endElement(String qName)
            throws SAXException {
    }
}
