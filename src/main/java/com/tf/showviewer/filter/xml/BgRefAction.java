/*
 * Passes bg to the base handler, but its start override is empty, so reaching this element changes
 * no document or list state.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_BackgroundRefHandler
 */
class BgRefAction extends ElementHandler {
    BgRefAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "bg" });
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
    }
}
