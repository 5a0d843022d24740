/*
 * Brackets a table: start begins a table on the handler, and end closes it, then applies pending
 * picture fills and resets the contexts, in that order.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class TblAction
	extends ElementHandler {
    TblAction(PresentationHandler2 context) {
	super(context, new String[] {"graphicData"});
    }

    @Override
    public void start(String uri, Attributes attributes) throws SAXException {
	getHandler().beginTable();
    }

    @Override
    public void end(String uri) throws SAXException {
	getHandler().endTable();
	getHandler().applyPendingPictures();
	getHandler().resetContexts();
    }
}
