/*
 * When the element starts, sets the presentation options' show type to BROWSE and sets the browse
 * scrollbar flag from the showScrollbar attribute.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.PresentationOptions;
import com.tf.showviewer.doc.ShowType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class BrowseAction extends ElementHandler {
    
    BrowseAction(PresentationHandler2 owner) {
        super(owner, new String[] { "showPr" });
    }

    @Override
    public void start(String qName, Attributes attributes) throws SAXException {
        PresentationOptions docOpt = this.getHandler().getDocumentRoot();
        docOpt.setShowType(ShowType.BROWSE);
        // getValue yields null when showScrollbar is absent, and true is passed to
        // parseBooleanOrDefault as the default.
        docOpt.setBrowseShowScrollbar(TextPropertyApplier.parseBooleanOrDefault(attributes.getValue("showScrollbar"), Boolean.valueOf(true)));
    }
}
