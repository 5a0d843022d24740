package com.tf.showviewer.filter.xml;

/**
 * Matches no element names, so it never handles anything.
 */
class NoOpElementHandler extends ElementHandler {

	NoOpElementHandler(PresentationHandler2 owner) {
		super(owner, new String[]{});
	}

}
