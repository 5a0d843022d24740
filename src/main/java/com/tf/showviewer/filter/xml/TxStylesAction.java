/*
 * Accepts txStyles under sldMaster with empty start and end, so it reads nothing itself.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SlideMasterHandler
 */
class TxStylesAction extends ElementHandler {
    TxStylesAction(PresentationHandler2 ctx) {
        super(ctx, new String[] {"sldMaster"});
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void end(String localName) throws SAXException {
    }

}
