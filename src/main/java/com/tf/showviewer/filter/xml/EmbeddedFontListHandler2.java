package com.tf.showviewer.filter.xml;

/**
 * Matches embeddedFont with no start or end behaviour of its own.
 */
class EmbeddedFontListHandler2
	extends ElementHandler {
    EmbeddedFontListHandler2(PresentationHandler2 context) {
	super(context, new String[] {"embeddedFont"});
    }
}
