package com.tf.showviewer.filter.xml;

/**
 * Matches embeddedFont with no start or end behaviour of its own.
 */
class EmbeddedFontHandler2
	extends ElementHandler {
    EmbeddedFontHandler2(PresentationHandler2 context) {
	super(context, new String[] {"embeddedFont"});
    }

}
