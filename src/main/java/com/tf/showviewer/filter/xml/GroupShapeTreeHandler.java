package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_GroupShapeTreeHandler
 */
class GroupShapeTreeHandler extends ElementHandler {
    /**
     * Each grpSp or spTree start pushes a group that its end pops, so starts and ends must stay
     * paired.
     */
    GroupShapeTreeHandler(PresentationHandler2 ctx) {
        super(ctx, new String[]{"grpSp", "spTree"});
    }

    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {
        getHandler().pushGroup(1);
    }

    @Override
    public void endTag(String localName) throws SAXException {
        getHandler().popShape();
    }
}
