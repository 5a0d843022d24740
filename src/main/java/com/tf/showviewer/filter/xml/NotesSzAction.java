/*
 * Reads the notes size from "cx" and "cy" and marks the document's slide setup as portrait when
 * the height is at least the width.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_PresentationSizeHandler For presentation tag.
 */
class NotesSzAction extends ElementHandler {

    NotesSzAction(PresentationHandler2 ctx) {
        super(ctx, new String[] { "presentation"});
    }

    @Override
    public void start(String localName, Attributes attributes) throws SAXException {
        // A missing or non-numeric "cx" or "cy" makes the Long constructor throw
        // NumberFormatException.
        long width = new Long(attributes.getValue("cx"));
        long height = new Long(attributes.getValue("cy"));

        // Equal sides count as portrait: cx=100 and cy=100 give true, while cx=200 and cy=100 give
        // false.
        boolean isPortraitMode = height >= width;
        getReader().getDocument().getSlideSetup().setPortrait(isPortraitMode);
    }
}
