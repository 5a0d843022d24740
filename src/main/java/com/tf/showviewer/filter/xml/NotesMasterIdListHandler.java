package com.tf.showviewer.filter.xml;

/**
 * Handler for "notesMasterIdLst"; it adds no start or end behaviour of its own.
 */
class NotesMasterIdListHandler extends ElementHandler {

	NotesMasterIdListHandler(PresentationHandler2 container) {
		super(container, new String[]{"notesMasterIdLst"});
	}

}
