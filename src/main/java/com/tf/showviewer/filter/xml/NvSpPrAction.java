/*
 * Overrides start and end to do nothing for this element, which is registered under "sp", so the
 * inherited behaviour does not run.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class NvSpPrAction extends ElementHandler {

    NvSpPrAction(PresentationHandler2 owner) {
        super(owner, new String[] { "sp" });
    }
    
    @Override
    public void start(String qName, Attributes attributes)
            throws SAXException {
    }
    
    @Override
    public void end(String qName)
            throws SAXException {
    }
}
