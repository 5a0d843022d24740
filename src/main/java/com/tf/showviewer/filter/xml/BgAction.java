/*
 * When the element starts, sets follow-master-background to false on the handler's current
 * document list; the base handler receives the name cSld.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_CommonSlideDataHandler
 */
class BgAction extends ElementHandler {
    BgAction(PresentationHandler2 ctx) {
        super(ctx, new String[] {"cSld"});
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
        getHandler().getCurrentDocList().setFollowMasterBackground(false);
    }
}
