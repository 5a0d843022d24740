/*
 * Element handler with no overrides of its own; it passes ElementHandler the name array
 * {"sldMaster"}.
 */
package com.tf.showviewer.filter.xml;

class SldLayoutIdLstAction extends ElementHandler {

	SldLayoutIdLstAction(PresentationHandler2 container) {
		super(container, new String[]{"sldMaster"});
	}

}
