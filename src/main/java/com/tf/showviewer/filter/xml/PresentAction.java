/*
 * Marks the document root's show type as PRESENTER when this element starts, reading no
 * attributes.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class PresentAction
	extends ElementHandler {
    PresentAction(PresentationHandler2 context) {
	super(context, new String[] {"showPr"});
    }
    
    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	getHandler().getDocumentRoot().setShowType(ShowType.PRESENTER);
    }
}
