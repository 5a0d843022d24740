package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SlideMasterHandler
 */
class SlideMasterHandler extends ElementHandler {
    /**
     * Handles sldMaster with empty start and end callbacks.
     */
    SlideMasterHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] {"sldMaster"});
    }

    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void endTag(String localName) throws SAXException {
    }

}
