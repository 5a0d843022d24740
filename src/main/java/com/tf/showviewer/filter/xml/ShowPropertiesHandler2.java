package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.ShowType2;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Marks the show as using all slides for showPr and htmlPubPr.
 */
class ShowPropertiesHandler2 extends ElementHandler {

	ShowPropertiesHandler2(PresentationHandler2 container) {
		super(container, new String[]{"showPr", "htmlPubPr"});
	}

	@Override
	public void startElement(final String localName, final Attributes attributes) throws SAXException {
		PresentationHandler2 handler = getHandler();
		// This needs an open PresentationOptions root, or getDocumentRoot returns null and the
		// call throws.
		handler.getDocumentRoot().setSlideListChoice(ShowType2.ALL_SLIDES);
	}

}
