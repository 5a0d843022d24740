/*
 * Adds no start or end behaviour and gives ElementHandler an empty name array.
 */
package com.tf.showviewer.filter.xml;

class NotesMasterAction extends ElementHandler {

	NotesMasterAction(PresentationHandler2 owner) {
		super(owner, new String[]{});
	}

}
