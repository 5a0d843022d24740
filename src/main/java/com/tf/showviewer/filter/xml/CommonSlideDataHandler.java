package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * CT_CommonSlideDataHandler
 */
class CommonSlideDataHandler extends ElementHandler {
    CommonSlideDataHandler(PresentationHandler2 ctx) {
        super(ctx, new String[] {"cSld"});
    }

    /**
     * Clears the current slide's parsed flag when its common slide data begins, so a slide needs a
     * current slide set before cSld is met.
     */
    @Override
    public void startTag(String localName, Attributes attributes) throws SAXException {
        getHandler().getCurrentSlide().setParsed(false);
    }
}
