/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"presentation"}.
 */
package com.tf.showviewer.filter.xml;

class SmartTagsAction extends ElementHandler {

	SmartTagsAction(PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
