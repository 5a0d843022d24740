package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SlideLayoutIDListHandler
 */
class SlideLayoutIdListHandler extends ElementHandler {
    /**
     * Handles sldLayoutIdLst, whose start and end callbacks are both empty, so the list's entries
     * are not read here.
     */
    SlideLayoutIdListHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] {"sldLayoutIdLst"});
    }

    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void endTag(String localName) throws SAXException {

    }
}
