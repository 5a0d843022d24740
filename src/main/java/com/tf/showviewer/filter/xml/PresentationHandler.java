package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PresentationHandler extends ElementHandler {

    /**
     * On the presentation end tag the parse moves to phase 2, so later parsing depends on this
     * element closing.
     */
    PresentationHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "presentation" });
    }

    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void endTag(String localName) throws SAXException {
    	getContext().setParsePhase(2);
    }
}
