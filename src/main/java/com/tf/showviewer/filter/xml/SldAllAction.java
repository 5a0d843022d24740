/*
 * At start, sets the slide list choice of the options under construction to all slides. It relies
 * on a document root being set first, as ShowPrAction does when showPr starts.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowType2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class SldAllAction extends ElementHandler {

	SldAllAction(PresentationHandler2 container) {
		super(container, new String[]{"showPr", "htmlPubPr"});
	}

	@Override
	public void start(final String localName, final Attributes attributes) throws SAXException {
		PresentationHandler2 handler = getHandler();
		handler.getDocumentRoot().setSlideListChoice(ShowType2.ALL_SLIDES);
	}

}
