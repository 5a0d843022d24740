package com.tf.showviewer.filter.xml;

/**
 * Handler with an empty name list and no behaviour of its own.
 */
class NotesAction extends ElementHandler {

	NotesAction(PresentationHandler2 container) {
		super(container, new String[0]);
	}

}
