package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Marks the current fill as set when a fill-carrying element starts.
 */
class GrpFillAction extends ElementHandler {
    /**
     * Handles several fill-carrying elements the same way, marking the current fill as set on
     * start, even when the element is empty.
     */
    GrpFillAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "bg", "bgPr", "fill", "grpSpPr", "spPr" });
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
        // Assumes an owner shape exists for every listed element; the result is not checked for
        // null.
        getHandler().getOwnerShape().setGroupFill(true);
    }

}
