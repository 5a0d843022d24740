/*
 * Starts a shape through createShapeByIndex(1) and resets the handler's contexts on end. Unlike
 * CxnSpAction, it applies no pending pictures or connector link.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_GroupShapeTreeHandler
 */
class GraphicFrameAction extends ElementHandler {
    GraphicFrameAction(PresentationHandler2 ctx) {
        super(ctx, new String[]{"grpSp", "spTree"});
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
        getHandler().createShapeByIndex(1);
    }

    @Override
    public void end(String localName) throws SAXException {
        getHandler().resetContexts();
    }
}
