/*
 * When the element starts, sets follow-master-background to false on the handler's current
 * document list; the base handler receives the name bg.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_BackgroundHandler
 */
class BgPrAction extends ElementHandler {
    BgPrAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "bg" });
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
        getHandler().getCurrentDocList().setFollowMasterBackground(false);
    }

    /**
     * Empty override, so the element's end leaves all state unchanged.
     */
    @Override
    public void end(String localName) throws SAXException {
    }
}
