/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"embeddedFont"}.
 */
package com.tf.showviewer.filter.xml;

class RegularAction
	extends ElementHandler {
    RegularAction(PresentationHandler2 context) {
	super(context, new String[] {"embeddedFont"});
    }

}
