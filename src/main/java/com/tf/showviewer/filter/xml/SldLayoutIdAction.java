/*
 * Accepts slide layout id entries under sldLayoutIdLst but reads nothing from them, since both
 * start and end are empty.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_SlideLayoutIDListHandler
 */
class SldLayoutIdAction extends ElementHandler {
    SldLayoutIdAction(PresentationHandler2 ctx) {
        super(ctx, new String[] {"sldLayoutIdLst"});
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {

    }

    @Override
    public void end(String localName) throws SAXException {

    }
}
