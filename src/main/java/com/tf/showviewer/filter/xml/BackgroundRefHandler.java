package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_BackgroundRefHandler
 */
class BackgroundRefHandler extends ElementHandler {
    /**
     * Handles bg with an empty start callback.
     */
    BackgroundRefHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] { "bg" });
    }

    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {
    }
}
