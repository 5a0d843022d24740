package com.tf.showviewer.filter.xml;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for "sp" shapes; it opens a text body and clears per-shape state at the end.
 */
class TxBodyAction extends ElementHandler {

	boolean inShape = false;

	TxBodyAction(PresentationHandler2 container) {
		super(container, new String[]{"sp"});
	}

	@Override
	public void start(final String localName, final Attributes attributes) throws SAXException {
		PresentationHandler2 handler_ = getHandler();
		// Every sp start opens a text body with argument 4, while end clears it only inside a
		// table.
		handler_.beginTextBody(4);
	} // end startElement(String, Attributes)

	@Override
	public void end(final String localName) throws SAXException {
		PresentationHandler2 owner = getHandler();
		// Font colour and scheme colour are cleared so the next shape does not inherit them.
		if (owner.getFontColor() != null) {
			owner.setFontColor(null);
		}
		// Each colour is checked and cleared on its own, so a null font colour does not skip the
		// scheme colour reset.
		if (owner.getFontSchemeColor() != null) {
			owner.setFontSchemeColor(null);
		}

		// The text body is cleared only when inside a table.
		if (owner.isInTable()) {
			owner.clearTextBody();
		}
	}
}
