/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "notesMasterIdLst".
 */
package com.tf.showviewer.filter.xml;

class NotesMasterIdAction extends ElementHandler {

	NotesMasterIdAction(PresentationHandler2 container) {
		super(container, new String[]{"notesMasterIdLst"});
	}

}
