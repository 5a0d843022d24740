/*
 * Starts a shape through createShapeByIndex(1). On end it applies pending pictures, then the
 * connector link, and only then resets the handler's contexts, after both apply calls.
 */
package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class CxnSpAction extends ElementHandler {

	CxnSpAction(PresentationHandler2 container) {
		super(container, new String[]{"grpSp", "spTree"});
	}

	@Override
	public void start(final String localName, final Attributes attributes) throws SAXException {
		getHandler().createShapeByIndex(1);
	}

	@Override
	public void end(final String localName) throws SAXException {
		PresentationHandler2 handler = getHandler();
		handler.applyPendingPictures();
		handler.applyConnectorLink();
		handler.resetContexts();
	}

}
