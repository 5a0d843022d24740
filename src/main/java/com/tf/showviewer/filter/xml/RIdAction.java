/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array {"r:id"}.
 */
package com.tf.showviewer.filter.xml;

class RIdAction extends ElementHandler {

	RIdAction(PresentationHandler2 container) {
		super(container, new String[]{"r:id"});
	}

}
