/*
 * Does nothing when the master id list starts; at its end, after all child entries have been
 * handled, it fires reader event 2.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldMasterIdLstAction extends ElementHandler {

    SldMasterIdLstAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "presentation" });
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void end(String localName) throws SAXException {
    	getReader().fireEvent(2);
    }
}
