/*
 * Adds no start or end behaviour; it only gives ElementHandler the name "presentation".
 */
package com.tf.showviewer.filter.xml;

class NotesMasterIdLstAction extends ElementHandler {

	NotesMasterIdLstAction(PresentationHandler2 container) {
		super(container, new String[]{"presentation"});
	}

}
