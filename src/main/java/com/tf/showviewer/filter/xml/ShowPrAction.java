/*
 * Builds the presentation options for showPr. At start it reads four boolean attributes into a new
 * PresentationOptions and parks it as the handler's document root, where child handlers such as
 * SldAllAction and SldRgAction add the slide-list choice. At end it moves the object into the
 * document's view state and clears the slot.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.doc.PresentationOptions;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

class ShowPrAction extends ElementHandler {

	ShowPrAction(PresentationHandler2 container) {
		super(container, new String[]{"presentationPr"});
	}

	@Override
	public void start(String localName, Attributes attributes) throws SAXException {
		PresentationOptions options_ = new PresentationOptions();
		// Each attribute is parsed with a fallback: false for loop and showNarration, true for
		// showAnimation and useTimings.
		options_.setLoop(TextPropertyApplier.parseBooleanOrDefault(attributes.getValue("loop"), Boolean.valueOf(false)));
		options_.setShowNarration(TextPropertyApplier.parseBooleanOrDefault(attributes.getValue("showNarration"), Boolean.valueOf(false)));
		options_.setShowAnimation(TextPropertyApplier.parseBooleanOrDefault(attributes.getValue("showAnimation"), Boolean.valueOf(true)));
		options_.setUseTiming(TextPropertyApplier.parseBooleanOrDefault(attributes.getValue("useTimings"), Boolean.valueOf(true)));
		PresentationHandler2 owner = getHandler();
		owner.setDocumentRoot(options_);
	}

	@Override
	public void end(String localName) throws SAXException {
		PresentationHandler2 handler = getHandler();
		handler.getDocument().setViewState(handler.getDocumentRoot());
		// Runs after the view state is set, so the options object is no longer reachable through
		// the handler once showPr ends.
		handler.setDocumentRoot(null);
	}
}
